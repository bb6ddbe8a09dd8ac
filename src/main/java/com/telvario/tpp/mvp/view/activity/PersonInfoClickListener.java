package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands a click on a row of the personal info screen to PersonInfoActivity.onViewClicked. Each row's
 * listener named in PersonInfoActivity_ViewBinding is one of these.
 */
class PersonInfoClickListener extends DebouncingOnClickListener {

    private final PersonInfoActivity target;

    /**
     * Takes only the target, so the row subclasses can drop their binding argument.
     */
    PersonInfoClickListener(PersonInfoActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view tells the screen which row was clicked.
        target.onViewClicked(v);
    }
}
