/*
 * Checks the OCR answer for the ID card's portrait side against the expected holder and refreshes
 * the portrait slot of IdentityAuthenticationActivity. The expected name and number are the legal
 * representative's when both are set, otherwise the ones stored in preferences. Every path ends in
 * show, which sets faceVerified from whether the message is empty.
 */
package com.telvario.tpp.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.telvario.tpp.bean.IdCardBean;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * OCR result of the portrait side: the card's name and number must be the real-name ones (the
 * legal representative's when the screen was opened for one).
 */
class FrontUploadCallback implements Observer<IdCardBean> {

    private final IdentityAuthenticationActivity activity;

    FrontUploadCallback(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(IdCardBean card) {
        // Both legal fields must be non-empty; if only one is set, the stored real-name values are
        // compared instead.
        boolean legal = !TextUtils.isEmpty(activity.legalIdNumber) && !TextUtils.isEmpty(activity.legalName);
        String name = legal ? activity.legalName : SpUtil.getString(activity, "sp_user_real_name");
        String number = legal ? activity.legalIdNumber : SpUtil.getString(activity, "sp_user_idnumber");
        if (!card.isSuccess()) {
            show("未能识别身份证人像面，请重新上传");
        } else if (!TextUtils.equals(name, card.getName())) {
            show("身份证姓名与实名信息不一致");
        } else if (number == null || !number.equalsIgnoreCase(card.getNum())) {
            show("身份证号码与实名信息不一致");
        } else {
            show("");
        }
    }

    @Override
    public void onError(Throwable e) {
        show("身份证人像面识别失败，请重新上传");
    }

    @Override
    public void onComplete() {
    }

    /**
     * An empty problem means verified. The photo, delete and enlarge views appear in every case,
     * so the user can remove a rejected picture.
     */
    private void show(String problem) {
        activity.faceVerified = problem.isEmpty();
        activity.faceIncompleteMsg = problem;
        activity.photoPerson.setImageBitmap(CommonUtil.decodeScaledBitmap(activity.facePhotoPath));
        activity.deleteFace.setVisibility(View.VISIBLE);
        activity.enlargeFace.setVisibility(View.VISIBLE);
        activity.faceVerification.setVisibility(activity.faceVerified ? View.VISIBLE : View.GONE);
        if (!activity.faceVerified) {
            activity.showToast(problem);
        }
    }
}
