/*
 * Passes a debounced click, with its view, to OrgSilverCapitalActivity.onViewClicked, shared with
 * the registered-capital view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on OpeningBank to OrgSilverCapitalActivity.onViewClicked.
 */
class OpeningBankClickListener extends DebouncingOnClickListener {
    private final OrgSilverCapitalActivity target;

    OpeningBankClickListener(OrgSilverCapitalActivity_ViewBinding binding, OrgSilverCapitalActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the passed view tells the handler which
     * row was tapped.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
