package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on tips, handed to the screen's onViewClicked.
 */
class TipsClickListener extends DebouncingOnClickListener {

    private final IdentityAuthenticationActivity target;

    TipsClickListener(IdentityAuthenticationActivity_ViewBinding binding, IdentityAuthenticationActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
