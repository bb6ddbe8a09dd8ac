package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.ILoginPresenter;
import com.telvario.tpp.contract.ILoginView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;
import com.telvario.tpp.util.SpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

public class LoginPresenterImpl implements ILoginPresenter, PresenterLifecycle {

    private final Context context;
    private final ILoginView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenterImpl(Context context, ILoginView view) {
        this.context = context;
        this.view = view;
    }

    /** personalRegister logs in (registering a new number); the number is remembered for next time. */
    @Override
    public void login(String account, String checkCode, String deviceUUID, String deviceName) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService()
                .personalRegister(account, checkCode, deviceUUID, deviceName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<UserInfoBean>handleResult())
                .subscribeWith(new DisposableSubscriber<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        SpUtil.putString(context, "sp_user_remember_phone", account);
                        view.onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** sendPhoneCheckCode; on success the countdown starts, on failure the button comes back. */
    @Override
    public void getCheckCode(String phone) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService()
                .sendPhoneCheckCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.enableCheckCodeButton();
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
