/*
 * Passes a debounced click, with its view, to OrgAuthenticationActivity.onViewClicked, shared with
 * the screen's other views.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on ImgProve to OrgAuthenticationActivity.onViewClicked.
 */
class ImgProveClickListener extends DebouncingOnClickListener {
    private final OrgAuthenticationActivity target;

    ImgProveClickListener(OrgAuthenticationActivity_ViewBinding binding, OrgAuthenticationActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the view tells the handler which one was
     * tapped.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
