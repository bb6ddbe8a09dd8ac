package com.telvario.tpp.core.network;

import android.graphics.Bitmap;

import com.telvario.tpp.bean.BusinessLicenseBean;

import io.reactivex.Observer;

/**
 * The recognition service as the organisation screens call it; the work is done by
 * {@link com.telvario.tpp.core.api.ApiClient}.
 */
public class ApiClient {

    private static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public String encodeBitmap(Bitmap bitmap) {
        // Delegates to the shared core client, so a null bitmap gives null.
        return com.telvario.tpp.core.api.ApiClient.getInstance().bitmapToBase64(bitmap);
    }

    /** 营业执照识别: the observer gets what was read off the licence, on the main thread */
    public void uploadImage(String base64, Observer<BusinessLicenseBean> callback) {
        // No work of its own: the shared core ApiClient sends the request and delivers to the
        // observer.
        com.telvario.tpp.core.api.ApiClient.getInstance().recognizeLicense(base64, callback);
    }
}
