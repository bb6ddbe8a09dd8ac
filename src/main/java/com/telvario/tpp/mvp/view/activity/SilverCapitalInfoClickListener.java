/*
 * Passes a debounced click, with its view, to OrgInformationActivity.onViewClicked, shared with
 * the pay-taxes view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on SilverCapitalInfo to OrgInformationActivity.onViewClicked.
 */
class SilverCapitalInfoClickListener extends DebouncingOnClickListener {
    private final OrgInformationActivity target;

    SilverCapitalInfoClickListener(OrgInformationActivity_ViewBinding binding, OrgInformationActivity target) {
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
