/*
 * Shows an organisation's bank name, account and registered capital once they are loaded.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.OrgBankBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface OrgSilverCapitalView extends BaseView {
    void showBankInfo(OrgBankBean orgBankBean);
}
