/*
 * Passes a debounced click on the portrait side's enlarge view to
 * IdentityAuthenticationActivity.onViewClicked, with the view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on enlarge_face, handed to the screen's onViewClicked.
 */
class EnlargeFaceClickListener extends DebouncingOnClickListener {

    private final IdentityAuthenticationActivity target;

    EnlargeFaceClickListener(IdentityAuthenticationActivity_ViewBinding binding, IdentityAuthenticationActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the screen's handler picks its action from
     * the passed view.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
