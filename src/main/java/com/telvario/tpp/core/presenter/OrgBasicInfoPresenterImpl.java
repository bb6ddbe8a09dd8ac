/*
 * Fetches an organisation's basic information by id and hands the reply to showBasicInfo. The
 * request is dropped on the presenter's onDestroy, and a failure goes to RxPresenter's default
 * onError, which closes the dialog and shows a toast.
 */
package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.OrgBasicInfoPresenter;
import com.telvario.tpp.contract.OrgBasicInfoView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * 机构信息 - 基本信息 (企业库).
 */
public class OrgBasicInfoPresenterImpl extends RxPresenter<OrgBasicInfoView> implements OrgBasicInfoPresenter {

    public OrgBasicInfoPresenterImpl(Context context, OrgBasicInfoView view) {
        super(view);
    }

    /** fetchOrgInfo → the organisation's basic information. */
    @Override
    public void loadBasicInfo(String orgId) {
        call(api().fetchOrgInfo(orgId), RxUtil.handleResult(), view::showBasicInfo);
    }
}
