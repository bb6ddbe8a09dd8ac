package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.IdentityResultView;
import com.telvario.tpp.framework.base.RxPresenter;

/**
 * The result screen loads nothing: the presenter only takes part in the lifecycle.
 */
public class IdentityResultPresenter extends RxPresenter<IdentityResultView> {

    /**
     * The context is ignored. onDestroy still disposes, though no call is started.
     */
    public IdentityResultPresenter(Context context, IdentityResultView view) {
        super(view);
    }
}
