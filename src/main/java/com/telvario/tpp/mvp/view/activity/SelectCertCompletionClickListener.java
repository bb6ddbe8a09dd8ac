package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands a click on the completion button to SelectCertActivity.onViewClicked.
 */
class SelectCertCompletionClickListener extends DebouncingOnClickListener {

    private final SelectCertActivity target;

    SelectCertCompletionClickListener(SelectCertActivity_ViewBinding binding, SelectCertActivity target) {
        // The binding argument is dropped; only the target is kept.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on to the screen's handler.
        target.onViewClicked(v);
    }
}
