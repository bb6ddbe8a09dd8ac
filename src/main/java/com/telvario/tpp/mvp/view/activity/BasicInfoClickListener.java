/*
 * Forwards a debounced click to OrgInformationActivity.onViewClicked. Only the target activity is
 * kept; the binding argument is not.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on BasicInfo to OrgInformationActivity.onViewClicked.
 */
class BasicInfoClickListener extends DebouncingOnClickListener {
    private final OrgInformationActivity target;

    BasicInfoClickListener(OrgInformationActivity_ViewBinding binding, OrgInformationActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the clicked view on so the activity can tell which view fired.
        target.onViewClicked(v);
    }
}
