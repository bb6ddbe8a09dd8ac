package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.base.RxPresenter;

/**
 * 机构信息卡片: the screen shows what the sticky OrgInformationEvent carries; nothing is loaded.
 */
public class OrgInformationPresenterImpl extends RxPresenter<FilePreviewView> {

    /**
     * Uses FilePreviewView as its view type. The context is not kept.
     */
    public OrgInformationPresenterImpl(Context context, FilePreviewView view) {
        super(view);
    }
}
