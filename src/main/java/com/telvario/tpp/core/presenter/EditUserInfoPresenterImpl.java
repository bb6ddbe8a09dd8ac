package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.EditUserInfoPresenter;
import com.telvario.tpp.contract.EditUserInfoView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ApiService;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Saves one personal field: perfectingPersonalInfo, identityInfoCheck (name / ID number) or
 * addUserCertificate (a certificate).
 */
public class EditUserInfoPresenterImpl implements EditUserInfoPresenter, PresenterLifecycle {

    private Context context;
    private EditUserInfoView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EditUserInfoPresenterImpl(Context context, EditUserInfoView view) {
        this.context = context;
        this.view = view;
    }

    private ApiService api() {
        return MyOkHttpClient.getManagerInstance().getApiService();
    }

    @Override
    public void updateUserInfo(String userId, String telephoneNum, String idNumber, String email, String academicDegree,
                               String education, String termOfValidity, String orgName, String speciality,
                               String category, String sex) {
        disposables.add(api().perfectingPersonalInfo(userId, telephoneNum, idNumber, email, academicDegree, education,
                termOfValidity, orgName, speciality, category, sex)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handle_Result())
                .subscribe(o -> view.onUpdateSuccess(), this::onError));
    }

    @Override
    public void updateRealNameInfo(String userId, String realName, String idNumber) {
        disposables.add(api().identityInfoCheck(userId, realName, idNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handle_Result())
                .subscribe(o -> view.onSaveSuccess(), this::onError));
    }

    @Override
    public void updateQualification(String userId, String userCertificateName, String userCertificateId) {
        disposables.add(api().addUserCertificate(userId, userCertificateName, userCertificateId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handle_Result())
                .subscribe(o -> view.onCommitSuccess(), this::onError));
    }

    private void onError(Throwable e) {
        view.dismissDialog();
        view.showToast(ExceptionHelper.handleException(e));
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
