package androidx.core.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

public class g_2 {

    // --- members used by cn.org.bjca.signet.main ---
    // Two string stores: "signet" keeps the account (ids, tokens, certificate, signature image,
    // fingerprint data) between runs, "signet_session" the values of the request under way. A key
    // never written reads as "".

    private static SharedPreferences signetStore(Context context) {
        return context.getSharedPreferences("signet", Context.MODE_PRIVATE);
    }

    private static SharedPreferences signetSession(Context context) {
        return context.getSharedPreferences("signet_session", Context.MODE_PRIVATE);
    }

    public static String b(Context context, String key) {
        return signetStore(context).getString(key, "");
    }

    public static void b(Context context, String key, String value) {
        signetStore(context).edit().putString(key, value).apply();
    }

    public static String a_5(Context context, String key) {
        return signetSession(context).getString(key, "");
    }

    public static void a(Context context, String key, String value) {
        signetSession(context).edit().putString(key, value).apply();
    }

    public static <T> T a(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static boolean g(String text) {
        return text == null || text.length() == 0;
    }

    /** Whether this device holds a certificate of the account. */
    public static boolean a(String msspId, Context context) {
        return !g(b(context, "KEY_SIGN_CERT" + msspId));
    }

    public static String a(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] b(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    /** Screen height in pixels. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in pixels. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Pixels to dp. */
    public static int b(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
