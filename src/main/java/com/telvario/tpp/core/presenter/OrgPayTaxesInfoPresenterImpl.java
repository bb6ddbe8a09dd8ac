/*
 * Requests an organisation's taxpayer information for the given user and passes the reply to
 * showTaxpayerInfo. The request goes through RxPresenter.call, so it is dropped on onDestroy and
 * errors use the default onError, which dismisses the dialog and shows a toast.
 */
package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.OrgPayTaxesInfoPresenter;
import com.telvario.tpp.contract.OrgPayTaxesView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * 纳税信息: loads the organisation's taxpayer information.
 */
public class OrgPayTaxesInfoPresenterImpl extends RxPresenter<OrgPayTaxesView> implements OrgPayTaxesInfoPresenter {

    public OrgPayTaxesInfoPresenterImpl(Context context, OrgPayTaxesView view) {
        super(view);
    }

    /** getOrgTaxpayerTypeInfo → taxpayer type and tax number. */
    @Override
    public void loadTaxpayerInfo(String orgId, String userId) {
        call(api().getOrgTaxpayerTypeInfo(orgId, userId), RxUtil.handleResult(), view::showTaxpayerInfo);
    }
}
