/*
 * Joins map entries into a form body whose pair order follows the HashMap's iteration, not
 * insertion.
 */
package com.telvario.tpp.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters as a form body: k1=v1&k2=v2, values URL-encoded.
 */
public class ParamsUtils {

    public static String buildParams(HashMap<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A '&' goes before every pair but the first, so {a=1, b="x y"} gives a=1&b=x+y
                // (or the reverse order); keys go in unencoded.
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
