/*
 * Shows an organisation's taxpayer type and tax number once they are loaded.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.OrgTaxpayerBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface OrgPayTaxesView extends BaseView {
    void showTaxpayerInfo(OrgTaxpayerBean bean);
}
