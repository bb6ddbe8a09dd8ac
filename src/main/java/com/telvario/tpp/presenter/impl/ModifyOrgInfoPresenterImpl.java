package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.IModifyOrgInfoPresenter;
import com.telvario.tpp.contract.IModifyOrgInfoView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 机构信息录入: saves the organisation through orgEidt.
 */
public class ModifyOrgInfoPresenterImpl implements IModifyOrgInfoPresenter, PresenterLifecycle {

    private final Context context;
    private final IModifyOrgInfoView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ModifyOrgInfoPresenterImpl(Context context, IModifyOrgInfoView view) {
        this.context = context;
        this.view = view;
    }

    /** orgEidt registers (empty orgId) or edits the organisation. */
    @Override
    public void modifyOrgInfo(String registerType, String orgId, String orgName, String orgCode, String legalRealName, String legalIdNumber, String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().orgEidt(registerType, orgId, orgName, orgCode, legalRealName, legalIdNumber, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.dismissDialog();
                        view.onModifySuccess();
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
