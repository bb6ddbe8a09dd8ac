package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on submit, handed to the screen's onViewClicked.
 */
class SubmitClickListener extends DebouncingOnClickListener {

    private final IdentityAuthenticationActivity target;

    SubmitClickListener(IdentityAuthenticationActivity_ViewBinding binding, IdentityAuthenticationActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
