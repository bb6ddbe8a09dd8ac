package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * Presenter of the personal info screen: loads the profile and deletes certificates.
 */
public interface PersonInfoPresenter extends BasePresenter {

    void loadUserInfo(String userId);

    /**
     * Deletes by userCertificateId, and the view then redraws through refreshCertificateAdapter.
     */
    void deleteCertificate(String userId, String userCertificateId);
}
