/*
 * Sends pictures to the recognition service and parses its JSON answers into beans. Each public
 * method builds a request body and hands it to a helper. The helper runs the blocking POST on an
 * RxJava io thread and delivers the bean or the error to the given observer on the Android main
 * thread. For ID cards the file is read and base64-encoded inside that background step; licence
 * and face bodies arrive already encoded. One lazily created instance shares a single OkHttpClient
 * and Gson.
 */
package com.telvario.tpp.core.api;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvario.tpp.bean.BusinessLicenseBean;
import com.telvario.tpp.bean.FaceDiscernBean;
import com.telvario.tpp.bean.IdCardBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * Client of the outside recognition service: ID-card and business-licence OCR and face compare.
 * Its address is the system property "tpp.ocr.url". Results reach the observer on the main thread.
 */
public class ApiClient {

    /**
     * JSON carries the ID card and licence bodies; FORM carries the face-compare string unchanged.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    private static ApiClient instance;

    /**
     * 15-second connect and read limits. A timeout is thrown as an IOException and reaches the
     * observer's onError.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();

    /**
     * Synchronized, so two threads asking first at the same moment cannot each build a client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * A null bitmap gives null. Otherwise the bitmap is compressed to JPEG at quality 90, and
     * NO_WRAP keeps the base64 on one line for a JSON or form value.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 身份证人像面识别 */
    public void uploadFrontImage(String path, Observer<IdCardBean> callback) {
        recognizeIdCard(path, "face", callback);
    }

    /** 身份证国徽面识别 */
    public void uploadReverseImage(String path, Observer<IdCardBean> callback) {
        recognizeIdCard(path, "back", callback);
    }

    /** 营业执照识别 */
    public void recognizeLicense(String base64, Observer<BusinessLicenseBean> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("image", base64);
        call("ocr/license", RequestBody.create(JSON, body.toString()), BusinessLicenseBean.class, callback);
    }

    /** 人脸比对; params is the form body type=1&content_1=…&content_2=… */
    public void faceCompare(String params, Observer<FaceDiscernBean> callback) {
        // params is sent as given, so the caller must percent-encode the base64 values; in a form
        // body an unencoded '+' is read as a space.
        call("face/compare", RequestBody.create(FORM, params), FaceDiscernBean.class, callback);
    }

    private void recognizeIdCard(final String path, final String side, Observer<IdCardBean> callback) {
        // The file is read inside the callable, so disk work stays off the main thread, and a
        // missing file becomes onError instead of a crash.
        Observable.fromCallable(new Callable<IdCardBean>() {
            @Override
            public IdCardBean call() throws IOException {
                JsonObject body = new JsonObject();
                body.addProperty("image", Base64.encodeToString(
                        Okio.buffer(Okio.source(new File(path))).readByteArray(), Base64.NO_WRAP));
                // "face" reads the portrait side (name, num) and "back" reads the emblem side
                // (end_date).
                body.addProperty("side", side);
                return post("ocr/idcard", RequestBody.create(JSON, body.toString()), IdCardBean.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * The body is built on the caller's thread; only the network call moves to io.
     */
    private <T> void call(final String path, final RequestBody body, final Class<T> type, Observer<T> callback) {
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws IOException {
                return post(path, body, type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    private <T> T post(String path, RequestBody body, Class<T> type) throws IOException {
        // Read on every call, with the built-in default used when the property is unset. path is
        // appended directly, so the base must end with "/".
        String base = System.getProperty("tpp.ocr.url", "http://ocr.example/");
        Request request = new Request.Builder().url(base + path).post(body).build();
        // try-with-resources closes the response even when the status check throws.
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status becomes an IOException such as "HTTP 500", which reaches onError.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Fields missing from the JSON keep their Java defaults, for example success stays
            // false.
            return gson.fromJson(response.body().string(), type);
        }
    }
}
