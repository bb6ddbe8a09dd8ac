package com.telvario.tpp.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * The app's static helpers: status bar, network, ids, ID numbers, image loading and logging, and
 * the e-signature screens' stores, JSON, Base64 and pixel sizes.
 */
public class CommonUtil {

    /** Transparent status bar; the content (a TitleBar padded by getStatusBarHeight) is drawn beneath it. */
    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws content under the status bar. LAYOUT_STABLE keeps the insets
        // fixed when bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Whether a network connection is available. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Status bar height in pixels. */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimension, giving 0 when the resource is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A random unique id (32 hex characters). */
    public static String randomId() {
        // A UUID string is 36 characters with 4 hyphens; removing them leaves 32.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Whether the text is a valid 18-character ID number (pattern and check character). */
    public static boolean isIdNumber(String idNumber) {
        // Checks shape only: 6 digits not starting with 0, a year from 1800 to 2099, month 01 to
        // 12, day 01 to 31 (not checked against the month), 3 digits, then a digit, X or x.
        if (idNumber == null || !idNumber.matches("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        // The weighted sum of the first 17 digits, taken mod 11, picks the expected check
        // character. A remainder of 2 requires X.
        for (int k = 0; k < 17; k++) {
            sum += (idNumber.charAt(k) - '0') * weights[k];
        }
        // A lower-case x matches X.
        return checks.charAt(sum % 11) == Character.toUpperCase(idNumber.charAt(17));
    }

    /** The ID number for display: the first 3 and last 4 characters, stars between. */
    public static String maskIdNumber(String idNumber) {
        // Text shorter than 8 characters is returned unmasked, and null becomes "".
        if (TextUtils.isEmpty(idNumber) || idNumber.length() < 8) {
            return idNumber == null ? "" : idNumber;
        }
        StringBuilder masked = new StringBuilder(idNumber.substring(0, 3));
        // For 18 characters: 3 kept, 11 stars, 4 kept.
        for (int k = 3; k < idNumber.length() - 4; k++) {
            masked.append('*');
        }
        return masked.append(idNumber.substring(idNumber.length() - 4)).toString();
    }

    /** Loads an image (url or file path) into the view, cut to a circle of w x h pixels. */
    public static void loadCircleImage(Context context, String url, int placeholder, ImageView view, int w, int h) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).override(w, h).circleCrop())
                .into(view);
    }

    /** Loads an image (url or file path) into the view. */
    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Decodes an image file, scaled down so that its longer side is at most 1280 pixels. */
    public static Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Powers of two only. For 4000 x 3000: 4000/2 = 2000 is too large and 4000/4 = 1000 fits,
        // so the sample is 4. An unreadable file reports -1, so the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    // Used by cn.org.bjca.signet.main.
    // Two string stores: "signet" keeps the account (ids, tokens, certificate, signature image,
    // fingerprint data) between runs, "signet_session" the values of the request under way. A key
    // never written reads as "".

    private static SharedPreferences signetStore(Context context) {
        return context.getSharedPreferences("signet", Context.MODE_PRIVATE);
    }

    private static SharedPreferences signetSession(Context context) {
        return context.getSharedPreferences("signet_session", Context.MODE_PRIVATE);
    }

    public static String getSignetValue(Context context, String key) {
        return signetStore(context).getString(key, "");
    }

    public static void putSignetValue(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        signetStore(context).edit().putString(key, value).apply();
    }

    public static String getSessionValue(Context context, String key) {
        return signetSession(context).getString(key, "");
    }

    public static void putSessionValue(Context context, String key, String value) {
        signetSession(context).edit().putString(key, value).apply();
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Whether this device holds a certificate of the account. */
    public static boolean hasCert(String msspId, Context context) {
        // The certificate is stored per account, under KEY_SIGN_CERT followed by the account id.
        return !isEmpty(getSignetValue(context, "KEY_SIGN_CERT" + msspId));
    }

    public static String encodeBase64(byte[] data) {
        // NO_WRAP gives one line with no breaks; decodeBase64 uses the same flag.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    /** Pixels to dp. */
    public static int pxToDp(Context context, int px) {
        // Rounded to nearest: 100 px at density 3.0 is 33.3, plus 0.5 truncates to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
