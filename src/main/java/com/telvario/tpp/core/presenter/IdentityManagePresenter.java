package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.bean.PersonalCompleteBean;
import com.telvario.tpp.contract.IdentityManagePresenterContract;
import com.telvario.tpp.contract.IdentityManageView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

public class IdentityManagePresenter implements IdentityManagePresenterContract, PresenterLifecycle {

    private final Context context;
    private final IdentityManageView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public IdentityManagePresenter(Context context, IdentityManageView view) {
        this.context = context;
        this.view = view;
    }

    /** getPersonalComplete → the state of the three steps. */
    @Override
    public void loadPersonalInfo(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getPersonalComplete(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<PersonalCompleteBean>handleResult())
                .subscribeWith(new DisposableSubscriber<PersonalCompleteBean>() {
                    @Override
                    public void onNext(PersonalCompleteBean bean) {
                        view.showPersonalInfo(bean);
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
