/*
 * View binding for AboutWeActivity, following ButterKnife's binding pattern. It fills tvVersion
 * and gives the agreement and privacy views click listeners that each hold this binding and the
 * activity.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvario.tpp.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
    public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
        // Each findRequired lookup throws if the id is missing from source, with the quoted field
        // description in its message.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        // castView confirms the found view is a TextView before the listener is attached.
        TextView tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view.setOnClickListener(new AboutWeAgreementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        TextView tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view.setOnClickListener(new AboutWePrivacyClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
