/*
 * Passes a debounced click, with its view, to OrgPayTaxesInfoActivty.onViewClicked, shared with
 * the duty paragraph view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on PayTaxesType to OrgPayTaxesInfoActivty.onViewClicked.
 */
class PayTaxesTypeClickListener extends DebouncingOnClickListener {
    private final OrgPayTaxesInfoActivty target;

    PayTaxesTypeClickListener(OrgPayTaxesInfoActivty_ViewBinding binding, OrgPayTaxesInfoActivty target) {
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
