/*
 * Each constructor binds the given screen's onViewClicked as a method reference. doClick can then
 * forward the clicked view without checking which of the two screen types it serves. ButterKnife's
 * debouncing base class decides when doClick runs.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on submit, handed to the screen's onViewClicked (IdentityAuthentication or OrgBusiness).
 */
class SubmitClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener target;

    SubmitClickListener(IdentityAuthenticationActivity_ViewBinding binding, IdentityAuthenticationActivity target) {
        this.target = target::onViewClicked;
    }

    SubmitClickListener(OrgBusinessActivity_ViewBinding binding, OrgBusinessActivity target) {
        this.target = target::onViewClicked;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
