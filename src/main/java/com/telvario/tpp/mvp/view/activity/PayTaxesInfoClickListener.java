/*
 * Passes a debounced click, with its view, to OrgInformationActivity.onViewClicked, shared with
 * the silver-capital view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on PayTaxesInfo to OrgInformationActivity.onViewClicked.
 */
class PayTaxesInfoClickListener extends DebouncingOnClickListener {
    private final OrgInformationActivity target;

    PayTaxesInfoClickListener(OrgInformationActivity_ViewBinding binding, OrgInformationActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the view tells the handler which row was
     * tapped.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
