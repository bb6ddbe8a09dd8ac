/*
 * Sends the organisation and user ids to getOrgBankInfo and hands the result straight to the
 * view's showBankInfo.
 */
package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.OrgSilverCapitalPresenter;
import com.telvario.tpp.contract.OrgSilverCapitalView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * 银资信息: loads the organisation's bank information.
 */
public class OrgSilverCapitalPresenterImpl extends RxPresenter<OrgSilverCapitalView> implements OrgSilverCapitalPresenter {

    public OrgSilverCapitalPresenterImpl(Context context, OrgSilverCapitalView view) {
        super(view);
    }

    /** getOrgBankInfo → bank name, account and registered capital. */
    @Override
    public void loadData(String orgId, String userId) {
        // Each call of loadData issues a new request; nothing is cached between calls.
        call(api().getOrgBankInfo(orgId, userId), RxUtil.handleResult(), view::showBankInfo);
    }
}
