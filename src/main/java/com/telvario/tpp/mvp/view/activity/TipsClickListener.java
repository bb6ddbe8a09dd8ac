package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on tips to the screen's onViewClicked.
 */
class TipsClickListener extends DebouncingOnClickListener {
    private final OrgBusinessActivity target;

    TipsClickListener(OrgBusinessActivity_ViewBinding binding, OrgBusinessActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
