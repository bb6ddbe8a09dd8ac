package com.telvario.tpp.contract;

/**
 * Presenter of the certificate picker. SelectCertActivity holds it as a presenter.base.BasePresenter.
 */
public interface SelectCertPresenter extends com.telvario.tpp.framework.contract.BasePresenter,
        com.telvario.tpp.presenter.base.BasePresenter {

    /**
     * Extends both BasePresenter types so SelectCertActivity can hold it as the presenter.base
     * one.
     */
    void loadCertList(String userId);

    void saveCerts(String userId, String userCertificateId, String userCertificateName);
}
