/*
 * Connects the organization-authentication screen's layout to its activity through the ButterKnife
 * helpers. The constructor looks up each view by id in source. Only logo, orgName, orgCode and
 * isUpdateLegalPhoto are stored on the target. The other views are looked up only to check that
 * they exist and have the right type. Five of the lookup messages name onViewClicked as the click
 * method, and each of those views gets a listener that holds both this binding and the target.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgAuthenticationActivity_ViewBinding implements Unbinder {
    public OrgAuthenticationActivity_ViewBinding(final OrgAuthenticationActivity target, View source) {
        View view;
        // findRequiredView throws if source has no view with this id, so a layout missing any
        // listed id fails here, at binding time, rather than later at first use.
        view = Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'onViewClicked'");
        // castView checks the view's type only and its result is discarded, so the target keeps no
        // field for messageLayout; the same holds for businessLayout, imgProve and legalBtn below.
        Utils.castView(view, R.id.messageLayout, "field 'messageLayout'", ConstraintLayout.class);
        view.setOnClickListener(new MessageLayoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.businessLayout, "field 'businessLayout' and method 'onViewClicked'");
        Utils.castView(view, R.id.businessLayout, "field 'businessLayout'", ConstraintLayout.class);
        view.setOnClickListener(new BusinessLayoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.imgProve, "field 'imgProve' and method 'onViewClicked'");
        Utils.castView(view, R.id.imgProve, "field 'imgProve'", ImageView.class);
        view.setOnClickListener(new ImgProveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
        // logo is the one clickable view that is both stored on the target and given a listener.
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        view.setOnClickListener(new LogoClickListener(this, target));
        target.orgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'orgName'", TextView.class);
        target.orgCode = Utils.findRequiredViewAsType(source, R.id.orgCode, "field 'orgCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.legalBtn, "field 'legalBtn' and method 'onViewClicked'");
        Utils.castView(view, R.id.legalBtn, "field 'legalBtn'", ConstraintLayout.class);
        view.setOnClickListener(new LegalBtnClickListener(this, target));
        target.isUpdateLegalPhoto = Utils.findRequiredViewAsType(source, R.id.isUpdateLegalPhoto, "field 'isUpdateLegalPhoto'", TextView.class);
        // businessText is only checked for presence and type; nothing is stored or wired.
        Utils.findRequiredViewAsType(source, R.id.businessText, "field 'businessText'", TextView.class);
    }

    /**
     * The body is empty, so the fields and listeners assigned in the constructor stay in place
     * after unbind.
     */
    @Override
    public void unbind() {
    }
}
