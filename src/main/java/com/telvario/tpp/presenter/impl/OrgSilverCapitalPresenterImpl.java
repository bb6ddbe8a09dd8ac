package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.bean.OrgBankBean;
import com.telvario.tpp.contract.OrgSilverCapitalPresenter;
import com.telvario.tpp.contract.OrgSilverCapitalView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 银资信息: loads the organisation's bank information.
 */
public class OrgSilverCapitalPresenterImpl implements OrgSilverCapitalPresenter, PresenterLifecycle {

    private final Context context;
    private final OrgSilverCapitalView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrgSilverCapitalPresenterImpl(Context context, OrgSilverCapitalView view) {
        this.context = context;
        this.view = view;
    }

    /** getOrgBankInfo → bank name, account and registered capital. */
    @Override
    public void loadData(String orgId, String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getOrgBankInfo(orgId, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrgBankBean>handleResult())
                .subscribeWith(new DisposableSubscriber<OrgBankBean>() {
                    @Override
                    public void onNext(OrgBankBean bean) {
                        view.showBankInfo(bean);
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
