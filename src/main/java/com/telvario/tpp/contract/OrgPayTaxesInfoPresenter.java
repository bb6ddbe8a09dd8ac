/*
 * Loads an organisation's taxpayer type and tax number for a given user.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface OrgPayTaxesInfoPresenter extends BasePresenter {
    void loadTaxpayerInfo(String orgId, String userId);
}
