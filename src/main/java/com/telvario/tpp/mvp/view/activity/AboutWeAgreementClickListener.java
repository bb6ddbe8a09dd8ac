package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on a view bound in AboutWeActivity_ViewBinding, handed to the screen.
 */
class AboutWeAgreementClickListener extends DebouncingOnClickListener {

    private final AboutWeActivity target;

    AboutWeAgreementClickListener(AboutWeActivity_ViewBinding binding, AboutWeActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener drops a quick second tap before onClick runs. The binding is
        // not kept.
        target.onClick(v);
    }
}
