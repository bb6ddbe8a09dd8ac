package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.bean.FaceDiscernBean;
import com.telvario.tpp.bean.UserIdCardBean;
import com.telvario.tpp.contract.FaceDiscernPresenter;
import com.telvario.tpp.contract.FaceDiscernView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the stored ID-card front for the face compare and records a passed face check.
 */
public class FaceDiscernPresenterImpl implements FaceDiscernPresenter, PresenterLifecycle {

    /** lowest compare score (0-100) taken as the same person */
    public static final float PASS_SCORE = 80;

    private FaceDiscernView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable e) {
            if (view != null) {
                view.showToast(ExceptionHelper.handleException(e));
            }
        }
    };

    public FaceDiscernPresenterImpl(Context context, FaceDiscernView view) {
        this.view = view;
    }

    @Override
    public void getIdCard(String userId) {
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().getUserIdCardImage(userId)
                .compose(RxUtil.<UserIdCardBean>handleResult())
                .compose(RxUtil.<UserIdCardBean>rxSchedulerHelper())
                .subscribe(new Consumer<UserIdCardBean>() {
                    @Override
                    public void accept(UserIdCardBean bean) {
                        view.onIdCardLoaded(bean);
                    }
                }, onError));
    }

    @Override
    public void checkFace(String userId, FaceDiscernBean result) {
        if (result.score < PASS_SCORE) {
            return;
        }
        disposables.add(MyOkHttpClient.getManagerInstance().getApiService().setFaceIdentification(userId, "01")
                .compose(RxUtil.<Optional>handle_Result())
                .compose(RxUtil.<Optional<Optional>>rxSchedulerHelper())
                .subscribe(new Consumer<Optional<Optional>>() {
                    @Override
                    public void accept(Optional<Optional> done) {
                        view.onFaceVerified();
                    }
                }, onError));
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
        view = null;
    }
}
