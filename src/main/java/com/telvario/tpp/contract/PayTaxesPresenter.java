/*
 * Saves either an organisation's tax data or its bank data; the two methods take orgId and userId
 * in different orders.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface PayTaxesPresenter extends BasePresenter {
    void submitTaxInfo(String taxNumber, String userId, String orgId, String taxpayerType);

    void submitBankInfo(String orgId, String userId, String bankName, String bankAccount, String registeredCapital);
}
