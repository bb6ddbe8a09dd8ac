/*
 * Forwards a debounced click to OrgSilverCapitalActivity.onViewClicked. Only the target activity
 * is kept; the binding argument is not.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on AccountNumber to OrgSilverCapitalActivity.onViewClicked.
 */
class AccountNumberClickListener extends DebouncingOnClickListener {
    private final OrgSilverCapitalActivity target;

    AccountNumberClickListener(OrgSilverCapitalActivity_ViewBinding binding, OrgSilverCapitalActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view on so the activity can tell which view fired.
        target.onViewClicked(v);
    }
}
