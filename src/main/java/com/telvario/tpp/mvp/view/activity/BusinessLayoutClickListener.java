/*
 * Passes a debounced click to OrgAuthenticationActivity.onViewClicked along with the tapped view,
 * so one handler there serves several of its views.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on BusinessLayout to OrgAuthenticationActivity.onViewClicked.
 */
class BusinessLayoutClickListener extends DebouncingOnClickListener {
    private final OrgAuthenticationActivity target;

    BusinessLayoutClickListener(OrgAuthenticationActivity_ViewBinding binding, OrgAuthenticationActivity target) {
        this.target = target;
    }

    /**
     * Runs only for clicks the base class lets through; the view argument tells onViewClicked
     * which view was tapped.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
