/*
 * Turns any Throwable from a network call into a short user-facing message. It tests exception
 * types in a fixed order and, for HTTP errors, switches on the status code.
 */
package com.telvario.tpp.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHelper {

    /**
     * Standard HTTP status codes, matched against HttpException.code() below.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int TOO_MANY_REQUESTS = 429;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * Compared as the text "1" with an ApiException's code.
     */
    private static final int BACKSTAGE_ERROR_REPORTING = 1;

    public static String handleException(Throwable e) {
        // ConnectException is itself a SocketException, so it has to be caught here, before the
        // broader SocketException branch further down would claim it.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            return "请求失败，请稍后重试！";
        } else if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                    return "网络错误!";
                case TOO_MANY_REQUESTS:
                    return "请求过于频繁!";
                case UNAUTHORIZED:
                    return "请重新登录!";
                default:
                    // Any other status, such as 400, falls back to Retrofit's own message, which
                    // reads like "HTTP 400" followed by the reason phrase.
                    return e.getMessage();
            }

        } else if (e instanceof ApiException) {
            if (((ApiException) e).getCode().equals(BACKSTAGE_ERROR_REPORTING + "")) {
                return e.getMessage();
            } else {
                return e.getMessage();
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures from Gson, org.json and java.text all map to this one message.
            return "解析错误！";
        } else if (e instanceof UnknownHostException) {
            return "网络未连接！";
        } else if (e instanceof SocketException) {
            return "网络连接失败！";
        } else {
            // This is the last resort; getMessage() can be null for exceptions created without a
            // message.
            return e.getMessage();
        }
    }
}
