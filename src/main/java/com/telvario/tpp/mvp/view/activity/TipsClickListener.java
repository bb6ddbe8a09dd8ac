/*
 * Both constructors reduce their screen to one View.OnClickListener, the screen's onViewClicked.
 * doClick forwards the tapped view unchanged, and ButterKnife's debouncing base class decides when
 * doClick is called.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on tips, handed to the screen's onViewClicked (IdentityAuthentication or OrgBusiness).
 */
class TipsClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener target;

    TipsClickListener(IdentityAuthenticationActivity_ViewBinding binding, IdentityAuthenticationActivity target) {
        this.target = target::onViewClicked;
    }

    TipsClickListener(OrgBusinessActivity_ViewBinding binding, OrgBusinessActivity target) {
        this.target = target::onViewClicked;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
