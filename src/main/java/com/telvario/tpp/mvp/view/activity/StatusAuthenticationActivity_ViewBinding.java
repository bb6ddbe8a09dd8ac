/*
 * Binds the name and id inputs to the activity's EditText fields. Clicks on the keep_user_info
 * button go through a StatusAuthKeepClickListener built with this binding and the activity.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StatusAuthenticationActivity_ViewBinding implements Unbinder {
    public StatusAuthenticationActivity_ViewBinding(StatusAuthenticationActivity statusAuthenticationActivity, View view) {
        statusAuthenticationActivity.userName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", EditText.class);
        statusAuthenticationActivity.userId = Utils.findRequiredViewAsType(view, R.id.user_id, "field 'userId'", EditText.class);
        View keepUserInfoView = Utils.findRequiredView(view, R.id.keep_user_info, "field 'keepUserInfo' and method 'onViewClicked'");
        // The button is checked to be a Button but kept only in this local, so the activity holds
        // no field for it.
        Button keepUserInfoButton = Utils.castView(keepUserInfoView, R.id.keep_user_info, "field 'keepUserInfo'", Button.class);
        keepUserInfoView.setOnClickListener(new StatusAuthKeepClickListener(this, statusAuthenticationActivity));
    }

    /**
     * Fields and the listener stay in place after this is called.
     */
    @Override
    public void unbind() {
    }
}
