package com.telvario.tpp.http;

/**
 * A server answer whose return code is not success; the message is what the user sees.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        // The server's return code, kept apart from the message shown to the user.
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
