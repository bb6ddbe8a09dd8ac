package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * Presenter of the document screen; the screen opens the file itself, so there is nothing to fetch.
 */
public class FilePreviewPresenterImpl implements BasePresenter, PresenterLifecycle {

    public FilePreviewPresenterImpl(Context context, FilePreviewView view) {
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
