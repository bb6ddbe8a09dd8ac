/*
 * Passes a debounced click, with its view, to OrgBusinessActivity.onViewClicked, shared with the
 * delete view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on PhotoBusiness to OrgBusinessActivity.onViewClicked.
 */
class PhotoBusinessClickListener extends DebouncingOnClickListener {
    private final OrgBusinessActivity target;

    PhotoBusinessClickListener(OrgBusinessActivity_ViewBinding binding, OrgBusinessActivity target) {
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
