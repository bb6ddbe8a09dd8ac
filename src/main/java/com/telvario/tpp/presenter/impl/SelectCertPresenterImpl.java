package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.bean.SelectCerBean;
import com.telvario.tpp.contract.SelectCertPresenter;
import com.telvario.tpp.contract.SelectCertView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the certificate catalogue (user/getUserCertificateMenus) and saves the chosen entries
 * (user/addUserCertificate, ids joined by commas).
 */
public class SelectCertPresenterImpl implements SelectCertPresenter, PresenterLifecycle {

    private Context context;
    private SelectCertView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SelectCertPresenterImpl(Context context, SelectCertView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadCertList(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getUserCertificateMenus(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribe(list -> {
                    view.dismissDialog();
                    view.showCertList(list);
                }, this::onError));
    }

    @Override
    public void saveCerts(String userId, String userCertificateId, String userCertificateName) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService()
                .addUserCertificate(userId, userCertificateName, userCertificateId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handle_Result())
                .subscribe(o -> {
                    view.dismissDialog();
                    view.finishWithRefresh();
                }, this::onError));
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
