package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.bean.FetchOrgBean;
import com.telvario.tpp.contract.OrgBasicInfoPresenter;
import com.telvario.tpp.contract.OrgBasicInfoView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 机构信息 - 基本信息 (企业库).
 */
public class OrgBasicInfoPresenterImpl implements OrgBasicInfoPresenter, PresenterLifecycle {

    private final Context context;
    private final OrgBasicInfoView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrgBasicInfoPresenterImpl(Context context, OrgBasicInfoView view) {
        this.context = context;
        this.view = view;
    }

    /** fetchOrgInfo → the organisation's basic information. */
    @Override
    public void loadBasicInfo(String orgId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().fetchOrgInfo(orgId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<FetchOrgBean>handleResult())
                .subscribeWith(new DisposableSubscriber<FetchOrgBean>() {
                    @Override
                    public void onNext(FetchOrgBean bean) {
                        view.showBasicInfo(bean);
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
