package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.StatusAuthPresenter;
import com.telvario.tpp.contract.StatusAuthView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

public class StatusAuthPresenterImpl implements StatusAuthPresenter, PresenterLifecycle {

    private final Context context;
    private final StatusAuthView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StatusAuthPresenterImpl(Context context, StatusAuthView view) {
        this.context = context;
        this.view = view;
    }

    /** identityInfoCheck; when it passes, the view asks for the updated user. */
    @Override
    public void authenticate(String userId, String realName, String idNumber) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().identityInfoCheck(userId, realName, idNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.requestUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** getPersonalInfo → the view stores the user and goes on. */
    @Override
    public void loadUserInfo(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getPersonalInfo(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<UserInfoBean>handleResult())
                .subscribeWith(new DisposableSubscriber<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        view.dismissDialog();
                        view.onAuthSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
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
