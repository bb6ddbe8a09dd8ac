package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.OrgBusinessPresenter;
import com.telvario.tpp.contract.OrgBusinessView;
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
 * 营业执照: uploads the licence photo and records it for the organisation.
 */
public class OrgBusinessPresenterImpl implements OrgBusinessPresenter, PresenterLifecycle {

    private final Context context;
    private final OrgBusinessView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrgBusinessPresenterImpl(Context context, OrgBusinessView view) {
        this.context = context;
        this.view = view;
    }

    /** uploadFileServlet stores the licence photo; the view then links it to the organisation. */
    @Override
    public void uploadLicense(RequestBody fileType, RequestBody fileRelationId, MultipartBody.Part file) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().uploadFileServlet(fileType, fileRelationId, file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.uploadBusinessLicense();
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

    /** uploadOrgFile records the uploaded licence for the organisation. */
    @Override
    public void submitLicense(String orgId, String fileRelationId, String userId, String fileType) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().uploadOrgFile(orgId, fileRelationId, userId, fileType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Optional>handle_Result())
                .subscribeWith(new DisposableSubscriber<Optional<Optional>>() {
                    @Override
                    public void onNext(Optional<Optional> result) {
                        view.onSubmitSuccess();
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
