package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.OrgInfoView;
import com.telvario.tpp.framework.base.RxPresenter;

/**
 * 机构信息: the section list needs nothing from the server.
 */
public class OrgInfoPresenterImpl extends RxPresenter<OrgInfoView> {

    /**
     * The context is ignored; the presenter only receives lifecycle calls.
     */
    public OrgInfoPresenterImpl(Context context, OrgInfoView view) {
        super(view);
    }
}
