/*
 * Saves an organisation's basic fields; registerType, orgId and userId travel as strings alongside
 * the edited values.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface IModifyOrgInfoPresenter extends BasePresenter {
    void modifyOrgInfo(String registerType, String orgId, String orgName, String orgCode, String legalRealName, String legalIdNumber, String userId);
}
