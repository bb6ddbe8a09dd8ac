package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * Presenter of the one-field editor. updateUserInfo takes the fields of user/perfectingPersonalInfo in
 * their order; "" leaves a field unchanged.
 */
public interface EditUserInfoPresenter extends BasePresenter {

    /**
     * The arguments are positional strings, so a swapped one lands in the wrong field. Pass "" for
     * each field not being edited.
     */
    void updateUserInfo(String userId, String telephoneNum, String idNumber, String email, String academicDegree,
                        String education, String termOfValidity, String orgName, String speciality, String category,
                        String sex);

    /**
     * Name and ID number go through this call, and onSaveSuccess reports it.
     */
    void updateRealNameInfo(String userId, String realName, String idNumber);

    void updateQualification(String userId, String userCertificateName, String userCertificateId);
}
