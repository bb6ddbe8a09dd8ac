package com.telvario.tpp.framework.presenter;

import android.app.Activity;

import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.base.RxPresenter;

/**
 * The about screen's presenter; the screen needs no data, only the lifecycle.
 */
public class AboutWePresenter extends RxPresenter<FilePreviewView> {

    /**
     * Takes an Activity, not a Context. The presenter keeps neither.
     */
    public AboutWePresenter(Activity activity, FilePreviewView view) {
        super(view);
    }
}
