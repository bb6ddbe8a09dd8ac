/*
 * Generic envelope for every server reply. It holds a header carrying returnCode and msg, plus a
 * typed data payload that Gson fills from the JSON.
 */
package com.telvario.tpp.http;

import java.io.Serializable;

/**
 * 网络请求数据返回集
 *
 * @param <T> 数据对象
 */
public class HttpResult<T> implements Serializable {

    public HeaderBean header;
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    //判断是否请求成功
    public boolean isSuccess() {
        // Only the exact code "0" counts as success. This method and isTokenInvalid both
        // dereference header, so callers must rule out a null header first, as RxUtil does.
        if (header.returnCode != null) {
            return header.returnCode.equals("0");
        }
        return false;
    }

    //判断token是否过期
    public boolean isTokenInvalid() {
        if (header.returnCode != null) {
            return header.returnCode.equals("5000");
        }
        return false;
    }


    public static class HeaderBean {
        //         * 调用接口后返回的状态码
//         * 包括0（成功）、5000(token失效)
        public String returnCode;

        //         * 调用接口后返回的消息
        public String msg;

        public Object size;

    }

    /**
     * Passes data as is, null included, into this package's Optional.
     */
    public Optional<T> transform() {
        return new Optional<>(data);
    }
}
