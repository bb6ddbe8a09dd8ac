/*
 * Passes a debounced click to PayTaxesActivity.onViewClicked, which takes no arguments.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on completion to PayTaxesActivity.onViewClicked().
 */
class CompletionClickListener extends DebouncingOnClickListener {
    private final PayTaxesActivity target;

    CompletionClickListener(PayTaxesActivity_ViewBinding binding, PayTaxesActivity target) {
        this.target = target;
    }

    /**
     * The tapped view is not forwarded, so the target acts the same way whichever view carries
     * this listener.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
