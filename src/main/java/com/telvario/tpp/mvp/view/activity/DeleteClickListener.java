/*
 * Passes a debounced click, with its view, to OrgBusinessActivity.onViewClicked, the same handler
 * its photo view uses.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on Delete to OrgBusinessActivity.onViewClicked.
 */
class DeleteClickListener extends DebouncingOnClickListener {
    private final OrgBusinessActivity target;

    DeleteClickListener(OrgBusinessActivity_ViewBinding binding, OrgBusinessActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the view lets the handler tell this view
     * apart.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
