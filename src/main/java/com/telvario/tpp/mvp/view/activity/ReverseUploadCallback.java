/*
 * Checks the OCR answer for the ID card's emblem side and refreshes the emblem slot of
 * IdentityAuthenticationActivity. Only a successful read with a non-empty end date sets
 * infoComplete and shows the verification mark; any other answer, or an error, clears it and shows
 * the reason.
 */
package com.telvario.tpp.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.telvario.tpp.bean.IdCardBean;
import com.telvario.tpp.util.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * OCR result of the emblem side: it must give the card's validity end date.
 */
class ReverseUploadCallback implements Observer<IdCardBean> {

    private final IdentityAuthenticationActivity activity;

    ReverseUploadCallback(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(IdCardBean card) {
        // Stored before the check, so even an unreadable answer replaces idCardInfo; on error the
        // previous value stays.
        activity.idCardInfo = card;
        show(card.isSuccess() && !TextUtils.isEmpty(card.getEnd_date()) ? "" : "未能识别身份证国徽面，请重新上传");
    }

    @Override
    public void onError(Throwable e) {
        show("身份证国徽面识别失败，请重新上传");
    }

    @Override
    public void onComplete() {
    }

    private void show(String problem) {
        activity.infoComplete = problem.isEmpty();
        activity.infoIncompleteMsg = problem;
        // The preview is redrawn from emblemPhotoPath whatever the outcome, so the user sees the
        // picture that was checked.
        activity.photoEmblem.setImageBitmap(CommonUtil.decodeScaledBitmap(activity.emblemPhotoPath));
        activity.deleteEmblem.setVisibility(View.VISIBLE);
        activity.enlargeEmblem.setVisibility(View.VISIBLE);
        activity.emblemVerification.setVisibility(activity.infoComplete ? View.VISIBLE : View.GONE);
        if (!activity.infoComplete) {
            activity.showToast(problem);
        }
    }
}
