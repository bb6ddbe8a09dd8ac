/*
 * Passes a debounced click, with its view, to OrgPayTaxesInfoActivty.onViewClicked, shared with
 * the taxpayer-type view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on DutyParagraph to OrgPayTaxesInfoActivty.onViewClicked.
 */
class DutyParagraphClickListener extends DebouncingOnClickListener {
    private final OrgPayTaxesInfoActivty target;

    DutyParagraphClickListener(OrgPayTaxesInfoActivty_ViewBinding binding, OrgPayTaxesInfoActivty target) {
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
