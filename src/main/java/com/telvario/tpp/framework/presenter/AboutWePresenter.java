package com.telvario.tpp.framework.presenter;

import android.app.Activity;

import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * The about screen's presenter; the screen needs no data, only the lifecycle.
 */
public class AboutWePresenter implements BasePresenter, PresenterLifecycle {

    private final Activity activity;
    private final FilePreviewView view;

    public AboutWePresenter(Activity activity, FilePreviewView view) {
        this.activity = activity;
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
