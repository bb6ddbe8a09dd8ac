package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * 机构信息卡片: the screen shows what the sticky OrgInformationEvent carries; nothing is loaded.
 */
public class OrgInformationPresenterImpl implements BasePresenter, PresenterLifecycle {

    private final Context context;
    private final FilePreviewView view;

    public OrgInformationPresenterImpl(Context context, FilePreviewView view) {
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
