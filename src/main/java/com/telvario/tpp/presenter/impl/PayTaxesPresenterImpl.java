package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.PayTaxesPresenter;
import com.telvario.tpp.contract.PayTaxesView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * Saves one edited taxpayer or bank field.
 */
public class PayTaxesPresenterImpl extends RxPresenter<PayTaxesView> implements PayTaxesPresenter {

    /**
     * The context is not kept.
     */
    public PayTaxesPresenterImpl(Context context, PayTaxesView view) {
        super(view);
    }

    /** addOrgTaxpayerTypeInfo; an empty field keeps its stored value. */
    @Override
    public void submitTaxInfo(String taxNumber, String userId, String orgId, String taxpayerType) {
        // Tax saves report onSaveSuccess and bank saves report onSaveComplete, so the view can
        // tell them apart.
        call(api().addOrgTaxpayerTypeInfo(taxNumber, userId, orgId, taxpayerType), RxUtil.handle_Result(),
                r -> view.onSaveSuccess());
    }

    /** addOrgBankInfo; an empty field keeps its stored value. */
    @Override
    public void submitBankInfo(String orgId, String userId, String bankName, String bankAccount, String registeredCapital) {
        // The argument order differs from submitTaxInfo: orgId comes first here.
        call(api().addOrgBankInfo(orgId, userId, bankName, bankAccount, registeredCapital), RxUtil.handle_Result(),
                r -> view.onSaveComplete());
    }
}
