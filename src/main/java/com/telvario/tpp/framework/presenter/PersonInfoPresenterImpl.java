package com.telvario.tpp.framework.presenter;

import android.content.Context;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.PersonInfoPresenter;
import com.telvario.tpp.contract.PersonInfoView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the personal info (user/getPersonalInfo) and deletes certificates (user/delUserCertificate).
 * presenter.impl.PersonInfoPresenterImpl is the name the screen constructs; AdapterCategoryInfo holds this one.
 */
public class PersonInfoPresenterImpl implements PersonInfoPresenter, PresenterLifecycle {

    protected Context context;
    protected PersonInfoView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PersonInfoPresenterImpl(Context context, PersonInfoView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadUserInfo(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getPersonalInfo(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(bean -> view.showUserInfo(bean),
                        e -> view.showToast(ExceptionHelper.handleException(e))));
    }

    @Override
    public void deleteCertificate(String userId, String userCertificateId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().deleteUserCertificate(userId, userCertificateId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handle_Result())
                .subscribe(o -> view.refreshCertificateAdapter(),
                        e -> view.showToast(ExceptionHelper.handleException(e))));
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
