package com.telvario.tpp.f.e;

import android.app.Activity;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.c.UserInfoContract;
import com.telvario.tpp.c.UserInfoView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.lanreno.wzm_sdk.util.ToastUtil;

public class UserInfoPresenter implements UserInfoContract, PresenterLifecycle {

    private final Activity activity;
    private final UserInfoView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UserInfoPresenter(Activity activity, UserInfoView view) {
        this.activity = activity;
        this.view = view;
    }

    /** getPersonalInfo → the view shows and stores the user. */
    @Override
    public void requestUserInfo(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getPersonalInfo(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<UserInfoBean>handleResult())
                .subscribeWith(new DisposableSubscriber<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        view.showUserInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** uploadFileServlet, then the view reloads the profile (with the new avatar). */
    @Override
    public void uploadHeadPortrait(RequestBody fileType, RequestBody userId, MultipartBody.Part file) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().uploadFileServlet(fileType, userId, file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.loadUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** user/logout, then the view ends the session on this device. */
    public void logout(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().logout(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.onLogout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ExceptionHelper.handleException(e));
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
