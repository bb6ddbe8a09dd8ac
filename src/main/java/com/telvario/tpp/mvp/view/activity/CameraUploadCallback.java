package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.BusinessLicenseBean;
import com.telvario.tpp.util.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The licence OCR answer for a photo: a readable licence is shown with its delete button;
 * otherwise the photo is dropped and the user told.
 */
class CameraUploadCallback implements Observer<BusinessLicenseBean> {
    private final OrgBusinessActivity activity;

    CameraUploadCallback(OrgBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BusinessLicenseBean bean) {
        // The loading dialog closes on every answer.
        activity.dismissDialog();
        // Only a successful recognition keeps photoPath and shows it, with
        // business_license_default as placeholder.
        if (bean.success) {
            CommonUtil.loadImage(activity, activity.photoPath, R.mipmap.business_license_default, activity.photoBusiness);
            activity.delete.setVisibility(View.VISIBLE);
        } else {
            // An empty photoPath means no licence photo is held.
            activity.photoPath = "";
            activity.showToast("未识别到营业执照，请重新选择");
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request clears photoPath like a failed recognition, with its own message.
        activity.dismissDialog();
        activity.photoPath = "";
        activity.showToast("营业执照识别失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
