/*
 * Callbacks of organisation authentication: the loaded details, including the legal-ID-card state,
 * and the upload steps.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.OrgDetailBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface IOrgAuthenticationView extends BaseView {
    void showLegalIdCardState(OrgDetailBean bean);

    void uploadOrgPortrait();

    void onUploadSuccess();
}
