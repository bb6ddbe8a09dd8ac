package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.PayTaxesPresenter;
import com.telvario.tpp.contract.PayTaxesView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Saves one edited taxpayer or bank field.
 */
public class PayTaxesPresenterImpl implements PayTaxesPresenter, PresenterLifecycle {

    private final Context context;
    private final PayTaxesView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PayTaxesPresenterImpl(Context context, PayTaxesView view) {
        this.context = context;
        this.view = view;
    }

    /** addOrgTaxpayerTypeInfo; an empty field keeps its stored value. */
    @Override
    public void submitTaxInfo(String taxNumber, String userId, String orgId, String taxpayerType) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().addOrgTaxpayerTypeInfo(taxNumber, userId, orgId, taxpayerType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.onSaveSuccess();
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

    /** addOrgBankInfo; an empty field keeps its stored value. */
    @Override
    public void submitBankInfo(String orgId, String userId, String bankName, String bankAccount, String registeredCapital) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().addOrgBankInfo(orgId, userId, bankName, bankAccount, registeredCapital)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.onSaveComplete();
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
