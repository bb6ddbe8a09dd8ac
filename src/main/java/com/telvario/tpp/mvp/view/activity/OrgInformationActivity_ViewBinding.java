/*
 * Binds OrgInformationActivity's views. Five text views and the logo are stored on the target.
 * orgNumber is only checked for presence and type. basicInfo, payTaxesInfo and silverCapitalInfo
 * are type-checked as TextViews and given listeners that hold both this binding and the target,
 * and their lookup messages name onViewClicked. Any missing id or wrong view type throws from the
 * constructor.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgInformationActivity_ViewBinding implements Unbinder {
    public OrgInformationActivity_ViewBinding(OrgInformationActivity target, View source) {
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.orgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'orgName'", TextView.class);
        target.legalName = Utils.findRequiredViewAsType(source, R.id.legalName, "field 'legalName'", TextView.class);
        target.adminName = Utils.findRequiredViewAsType(source, R.id.adminName, "field 'adminName'", TextView.class);
        target.adminPhone = Utils.findRequiredViewAsType(source, R.id.adminPhone, "field 'adminPhone'", TextView.class);
        // orgNumber is looked up and type-checked but not stored, so the activity cannot set its
        // text.
        Utils.findRequiredViewAsType(source, R.id.orgNumber, "field 'orgNumber'", TextView.class);
        target.awardDate = Utils.findRequiredViewAsType(source, R.id.awardDate, "field 'awardDate'", TextView.class);
        // The three menu entries are not stored on the target; only their click listeners are
        // attached.
        View view = Utils.findRequiredView(source, R.id.basicInfo, "field 'basicInfo' and method 'onViewClicked'");
        Utils.castView(view, R.id.basicInfo, "field 'basicInfo'", TextView.class);
        view.setOnClickListener(new BasicInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.payTaxesInfo, "field 'payTaxesInfo' and method 'onViewClicked'");
        Utils.castView(view, R.id.payTaxesInfo, "field 'payTaxesInfo'", TextView.class);
        view.setOnClickListener(new PayTaxesInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.silverCapitalInfo, "field 'silverCapitalInfo' and method 'onViewClicked'");
        Utils.castView(view, R.id.silverCapitalInfo, "field 'silverCapitalInfo'", TextView.class);
        view.setOnClickListener(new SilverCapitalInfoClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
