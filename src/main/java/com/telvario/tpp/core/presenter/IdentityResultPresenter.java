package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.IdentityResultView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * The result screen loads nothing: the presenter only takes part in the lifecycle.
 */
public class IdentityResultPresenter implements BasePresenter, PresenterLifecycle {

    public IdentityResultPresenter(Context context, IdentityResultView view) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
