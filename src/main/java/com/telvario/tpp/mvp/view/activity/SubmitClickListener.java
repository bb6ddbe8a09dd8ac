package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on submit to the screen's onViewClicked.
 */
class SubmitClickListener extends DebouncingOnClickListener {
    private final OrgBusinessActivity target;

    SubmitClickListener(OrgBusinessActivity_ViewBinding binding, OrgBusinessActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
