/*
 * Passes a debounced click, with its view, to IdentityResultActivity.onViewClicked.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on finsh, handed to the screen's onViewClicked.
 */
class FinishClickListener extends DebouncingOnClickListener {

    private final IdentityResultActivity target;

    FinishClickListener(IdentityResultActivity_ViewBinding binding, IdentityResultActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the tapped view is handed on unchanged.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
