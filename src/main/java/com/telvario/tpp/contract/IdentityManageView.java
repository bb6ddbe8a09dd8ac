/*
 * Shows which identity steps the user has finished, each flagged "01" when done.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.PersonalCompleteBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface IdentityManageView extends BaseView {
    void showPersonalInfo(PersonalCompleteBean bean);
}
