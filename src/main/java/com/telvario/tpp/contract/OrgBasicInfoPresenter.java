/*
 * Loads the registry record of one organisation, looked up by its id.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface OrgBasicInfoPresenter extends BasePresenter {
    void loadBasicInfo(String orgId);
}
