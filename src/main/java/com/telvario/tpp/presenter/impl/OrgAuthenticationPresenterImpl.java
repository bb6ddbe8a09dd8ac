package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.bean.OrgDetailBean;
import com.telvario.tpp.contract.IOrgAuthenticationPresenter;
import com.telvario.tpp.contract.IOrgAuthenticationView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 机构信息: organisation detail and logo upload.
 */
public class OrgAuthenticationPresenterImpl implements IOrgAuthenticationPresenter, PresenterLifecycle {

    private final Context context;
    private final IOrgAuthenticationView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrgAuthenticationPresenterImpl(Context context, IOrgAuthenticationView view) {
        this.context = context;
        this.view = view;
    }

    /** getOrgDetailInfoByOrgId → the legal representative's ID-card state. */
    @Override
    public void getOrgDetail(String orgId, String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getOrgDetailInfoByOrgId(orgId, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrgDetailBean>handleResult())
                .subscribeWith(new DisposableSubscriber<OrgDetailBean>() {
                    @Override
                    public void onNext(OrgDetailBean bean) {
                        view.showLegalIdCardState(bean);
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

    /** uploadFileServlet stores the logo under the request token; the view then links it to the organisation. */
    @Override
    public void uploadFile(RequestBody fileType, RequestBody fileRelationId, MultipartBody.Part file) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().uploadFileServlet(fileType, fileRelationId, file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.uploadOrgPortrait();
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

    /** uploadOrgFile makes the uploaded file the organisation's logo. */
    @Override
    public void saveOrgPortrait(String orgId, String fileRelationId, String userId, String fileType) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().uploadOrgFile(orgId, fileRelationId, userId, fileType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.onUploadSuccess();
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
