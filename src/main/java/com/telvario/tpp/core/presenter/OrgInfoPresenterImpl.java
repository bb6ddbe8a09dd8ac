package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.OrgInfoView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * 机构信息: the section list needs nothing from the server.
 */
public class OrgInfoPresenterImpl implements BasePresenter, PresenterLifecycle {

    private final Context context;
    private final OrgInfoView view;

    public OrgInfoPresenterImpl(Context context, OrgInfoView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
