/*
 * Fetches the stored ID-card image for the face comparison and, when a comparison score reaches
 * PASS_SCORE, reports the passed check to the server. Both requests run through RxPresenter.call,
 * and an error is only toasted; the default dismissDialog is not called.
 */
package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.bean.FaceDiscernBean;
import com.telvario.tpp.contract.FaceDiscernPresenter;
import com.telvario.tpp.contract.FaceDiscernView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.RxUtil;

/**
 * Loads the stored ID-card front for the face compare and records a passed face check.
 */
public class FaceDiscernPresenterImpl extends RxPresenter<FaceDiscernView> implements FaceDiscernPresenter {

    /** lowest compare score (0-100) taken as the same person */
    public static final float PASS_SCORE = 80;

    public FaceDiscernPresenterImpl(Context context, FaceDiscernView view) {
        super(view);
    }

    @Override
    public void getIdCard(String userId) {
        call(api().getUserIdCardImage(userId), RxUtil.handleResult(), view::onIdCardLoaded);
    }

    @Override
    public void checkFace(String userId, FaceDiscernBean result) {
        // A score under 80, such as 79.5, ends here with no request and no view callback, so the
        // view hears nothing about a failed match.
        if (result.score < PASS_SCORE) {
            return;
        }
        call(api().setFaceIdentification(userId, "01"), RxUtil.handle_Result(), done -> view.onFaceVerified());
    }

    @Override
    protected void onError(Throwable e) {
        view.showToast(ExceptionHelper.handleException(e));
    }
}
