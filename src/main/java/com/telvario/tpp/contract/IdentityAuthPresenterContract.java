/*
 * Uploads ID card photos from a local file path, either the user's own or the legal
 * representative's for an organisation, and saves the personal fields. modifyIDData takes those
 * fields in the same order as EditUserInfoPresenter.updateUserInfo.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface IdentityAuthPresenterContract extends BasePresenter {

    void uploadIdCard(String fileType, String userId, String path);

    void uploadLegalIdCard(String orgId, String requestSerial, String userId, String fileType, String path);

    void modifyIDData(String userId, String telephoneNum, String idNumber, String email, String academicDegree,
                      String education, String termOfValidity, String orgName, String speciality,
                      String category, String sex);
}
