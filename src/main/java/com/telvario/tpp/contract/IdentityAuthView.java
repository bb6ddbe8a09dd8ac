package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BaseView;

public interface IdentityAuthView extends BaseView {

    /** one legal-representative photo was uploaded and filed with the organisation */
    void onUploadSuccess();

    /** one of the user's own ID-card photos was uploaded */
    void submitIdCardUpload();

    /**
     * Takes no bean, unlike IdentityManageView.showPersonalInfo.
     */
    void onPersonalComplete();
}
