/*
 * Sends one of three profile updates to the server and tells the view which one finished. Each
 * method builds one ApiService request and hands it to RxPresenter.call, which runs it off the
 * main thread, keeps it until onDestroy and sends a failure to RxPresenter's default onError. The
 * reply's content is discarded, so success shows only as the view callback each method picks.
 */
package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.EditUserInfoPresenter;
import com.telvario.tpp.contract.EditUserInfoView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * Saves one personal field: perfectingPersonalInfo, identityInfoCheck (name / ID number) or
 * addUserCertificate (a certificate).
 */
public class EditUserInfoPresenterImpl extends RxPresenter<EditUserInfoView> implements EditUserInfoPresenter {

    /**
     * The Context is accepted but not kept.
     */
    public EditUserInfoPresenterImpl(Context context, EditUserInfoView view) {
        super(view);
    }

    @Override
    public void updateUserInfo(String userId, String telephoneNum, String idNumber, String email, String academicDegree,
                               String education, String termOfValidity, String orgName, String speciality,
                               String category, String sex) {
        call(api().perfectingPersonalInfo(userId, telephoneNum, idNumber, email, academicDegree, education,
                termOfValidity, orgName, speciality, category, sex), RxUtil.handle_Result(), o -> view.onUpdateSuccess());
    }

    @Override
    public void updateRealNameInfo(String userId, String realName, String idNumber) {
        call(api().identityInfoCheck(userId, realName, idNumber), RxUtil.handle_Result(), o -> view.onSaveSuccess());
    }

    @Override
    public void updateQualification(String userId, String userCertificateName, String userCertificateId) {
        call(api().addUserCertificate(userId, userCertificateName, userCertificateId), RxUtil.handle_Result(),
                o -> view.onCommitSuccess());
    }
}
