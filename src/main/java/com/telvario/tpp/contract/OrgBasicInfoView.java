/*
 * Shows an organisation's registry record once the presenter has loaded it.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.FetchOrgBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface OrgBasicInfoView extends BaseView {
    void showBasicInfo(FetchOrgBean bean);
}
