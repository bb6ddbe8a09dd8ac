package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BaseView;

/**
 * Each save call has its own callback, so the screen knows which one finished.
 */
public interface EditUserInfoView extends BaseView {

    /** Name or ID number saved (identityInfoCheck). */
    void onSaveSuccess();

    /** One personal field saved (perfectingPersonalInfo). */
    void onUpdateSuccess();

    /** Certificate saved (addUserCertificate). */
    void onCommitSuccess();
}
