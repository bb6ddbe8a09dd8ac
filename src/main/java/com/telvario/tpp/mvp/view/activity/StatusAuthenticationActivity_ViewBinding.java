package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StatusAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Name and id must be EditText views. The button is cast only to check its type; its clicks go
     * to onViewClicked.
     */
    public StatusAuthenticationActivity_ViewBinding(StatusAuthenticationActivity statusAuthenticationActivity, View view) {
        statusAuthenticationActivity.userName = Utils.findRequiredViewAsType(view, 2131296872, "field 'userName'", EditText.class);
        statusAuthenticationActivity.userId = Utils.findRequiredViewAsType(view, 2131296871, "field 'userId'", EditText.class);
        View keepUserInfoView = Utils.findRequiredView(view, 2131296538, "field 'keepUserInfo' and method 'onViewClicked'");
        Button keepUserInfoButton = Utils.castView(keepUserInfoView, 2131296538, "field 'keepUserInfo'", Button.class);
        keepUserInfoView.setOnClickListener(new StatusAuthKeepClickListener(this, statusAuthenticationActivity));
    }

    @Override
    public void unbind() {
    }
}
