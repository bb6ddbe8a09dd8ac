package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on a view bound in StatusAuthenticationActivity_ViewBinding, handed to the screen.
 */
class StatusAuthKeepClickListener extends DebouncingOnClickListener {

    private final StatusAuthenticationActivity target;

    StatusAuthKeepClickListener(StatusAuthenticationActivity_ViewBinding binding, StatusAuthenticationActivity target) {
        // The binding argument is not kept; only the target receives clicks.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
    }
}
