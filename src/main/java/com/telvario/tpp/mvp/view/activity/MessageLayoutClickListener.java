/*
 * Passes a debounced click, with its view, to OrgAuthenticationActivity.onViewClicked, shared with
 * the screen's other views.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on MessageLayout to OrgAuthenticationActivity.onViewClicked.
 */
class MessageLayoutClickListener extends DebouncingOnClickListener {
    private final OrgAuthenticationActivity target;

    MessageLayoutClickListener(OrgAuthenticationActivity_ViewBinding binding, OrgAuthenticationActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the passed view tells the handler which
     * one was tapped.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
