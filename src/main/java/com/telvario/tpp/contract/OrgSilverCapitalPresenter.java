/*
 * Loads an organisation's bank and capital data for a given user.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface OrgSilverCapitalPresenter extends BasePresenter {
    void loadData(String orgId, String userId);
}
