package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.bean.OrgTaxpayerBean;
import com.telvario.tpp.contract.OrgPayTaxesInfoPresenter;
import com.telvario.tpp.contract.OrgPayTaxesView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 纳税信息: loads the organisation's taxpayer information.
 */
public class OrgPayTaxesInfoPresenterImpl implements OrgPayTaxesInfoPresenter, PresenterLifecycle {

    private final Context context;
    private final OrgPayTaxesView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrgPayTaxesInfoPresenterImpl(Context context, OrgPayTaxesView view) {
        this.context = context;
        this.view = view;
    }

    /** getOrgTaxpayerTypeInfo → taxpayer type and tax number. */
    @Override
    public void loadTaxpayerInfo(String orgId, String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getOrgTaxpayerTypeInfo(orgId, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrgTaxpayerBean>handleResult())
                .subscribeWith(new DisposableSubscriber<OrgTaxpayerBean>() {
                    @Override
                    public void onNext(OrgTaxpayerBean bean) {
                        view.showTaxpayerInfo(bean);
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
