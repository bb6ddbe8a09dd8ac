/*
 * Builds and caches two Retrofit instances that share the same OkHttp setup and Gson rules but
 * point at different base URLs, one for the main API and one for update checks. Every request gets
 * 15-second connect, read and write timeouts. When a token is stored, a network interceptor also
 * adds an X-AUTH-TOKEN header. Callers get ApiService proxies from the lazily created singleton.
 * setBaseUrls drops that singleton so the next getManagerInstance call rebuilds both instances
 * with the new URLs.
 */
package com.telvario.tpp.http;

import android.text.TextUtils;

import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：OkHttpClient管理类{没有登录的请求、有登录的0请求}
 * <p>
 */


public class MyOkHttpClient {

    private Retrofit mRetrotit;
    private Retrofit mRetrotitUpdate;

    /**
     * Lazily created singleton, set back to null by setBaseUrls.
     */
    private static MyOkHttpClient manager;
    // Settings that point the two base URLs at another server: tpp.api.url and tpp.update.url, or setBaseUrls
    private static String apiUrl = System.getProperty("tpp.api.url");
    private static String updateUrl = System.getProperty("tpp.update.url");

    /**
     * Proxies obtained before this call stay bound to the old Retrofit instances and keep the old
     * URLs. Passing null for either argument keeps its built-in default, and Retrofit requires a
     * base URL that ends in a slash.
     */
    public static synchronized void setBaseUrls(String api, String update) {
        apiUrl = api;
        updateUrl = update;
        manager = null;
    }

    //单例
    private MyOkHttpClient() {
        init();
    }

    public static synchronized MyOkHttpClient getManagerInstance() {
        if (null == manager) {
            synchronized (MyOkHttpClient.class) {
                if (null == manager) {
                    manager = new MyOkHttpClient();
                }
            }
        }
        return manager;
    }

    /**
     * Called once per Retrofit instance, so the two instances get separate OkHttpClient objects,
     * each with its own connection pool.
     */
    private static  OkHttpClient getOkHttpClient() {
        //日志显示级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes requests through without writing anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        builder.addInterceptor(loggingInterceptor);
        // Added as a network interceptor, so it runs after application interceptors such as the
        // logger, which therefore never sees the token header. It also runs again for redirects
        // and retries.
        builder.addNetworkInterceptor(new TokenHeaderInterceptor());

        return builder.build();
    }

    /**
     * 重写调用方法
     */
    public static class TokenHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            //获得token
            String token = SpUtil.getString(MyApp.getInstance(), "sp_user_token");
            // Only a mask or an empty string reaches the log call, never the token itself.
            CommonUtil.log("okhttp-header:", "token==" + (TextUtils.isEmpty(token) ? "" : "***"));
            if (TextUtils.isEmpty(token)) {
                //直接执行
                return chain.proceed(chain.request());
            } else {
                //把token交给header
                Request.Builder builder = chain.request().newBuilder();
                // header() replaces any X-AUTH-TOKEN already on the request instead of adding a
                // second one.
                builder.header("X-AUTH-TOKEN", token);

                return chain.proceed(builder.build());
            }

        }
    }

    //全局Gson
    private Gson buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gsonBuilder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
        // 为int类型解决值为 "" 时 解析失败的问题
        gsonBuilder.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
        // Gson looks up boxed and primitive int separately, so the adapter is registered for both.
        gsonBuilder.registerTypeAdapter(int.class, new IntegerDefaultAdapter());
        return gsonBuilder.create();
    }


    private void init() {

        Retrofit.Builder builderRetrofit = new Retrofit.Builder();

        builderRetrofit.baseUrl("https://portal.example/tppapi/gxapp/");
        // A non-null tpp.api.url system property, or a value from setBaseUrls, replaces the
        // default set just above.
        if (apiUrl != null) builderRetrofit.baseUrl(apiUrl);
        builderRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builderRetrofit.addConverterFactory(GsonConverterFactory.create(buildGson()));

        builderRetrofit.client(getOkHttpClient());

        mRetrotit = builderRetrofit.build();


        Retrofit.Builder builderRetrofitUpdate = new Retrofit.Builder();

        builderRetrofitUpdate.baseUrl("https://update.example/yyzxpt/");
        if (updateUrl != null) builderRetrofitUpdate.baseUrl(updateUrl);
        builderRetrofitUpdate.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builderRetrofitUpdate.addConverterFactory(GsonConverterFactory.create(buildGson()));
        builderRetrofitUpdate.client(getOkHttpClient());

        mRetrotitUpdate = builderRetrofitUpdate.build();
    }


    public ApiService getApiService() {
        return mRetrotit.create(ApiService.class);
    }

    public ApiService getApiUpdate() {
        return mRetrotitUpdate.create(ApiService.class);
    }
}
