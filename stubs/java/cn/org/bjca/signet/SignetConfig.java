package cn.org.bjca.signet;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the e-signature SDK's global settings (the SDK itself can't be had): the error
 * texts and the page and service addresses that MSSPMainActivity fills in.
 */
public final class SignetConfig {
    public static Map<String, String> errorMessages = new HashMap<>();
    public static Map<String, String> urlMap = new HashMap<>();

    public static String getValue(String key) {
        return urlMap.get(key);
    }
}
