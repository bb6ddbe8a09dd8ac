package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on a view bound in IdentityManageActivity_ViewBinding, handed to the screen.
 */
class PhotoLayoutClickListener extends DebouncingOnClickListener {

    private final IdentityManageActivity target;

    PhotoLayoutClickListener(IdentityManageActivity_ViewBinding binding, IdentityManageActivity target) {
        // The binding argument is dropped; only the target is kept.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on so the screen can tell which layout was clicked.
        target.onViewClicked(v);
    }
}
