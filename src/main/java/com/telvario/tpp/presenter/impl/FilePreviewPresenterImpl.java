package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.base.RxPresenter;

/**
 * Presenter of the document screen; the screen opens the file itself, so there is nothing to fetch.
 */
public class FilePreviewPresenterImpl extends RxPresenter<FilePreviewView> {

    /**
     * The context is not kept; only the view is passed on.
     */
    public FilePreviewPresenterImpl(Context context, FilePreviewView view) {
        super(view);
    }
}
