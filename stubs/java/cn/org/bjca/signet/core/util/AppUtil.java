package cn.org.bjca.signet.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the SDK's screen utilities: set up the page view, describe the device, abort.
 */
public final class AppUtil {

    /** An aborted step ends the request without a result. */
    public static void handleAbort(Activity activity) {
        activity.finish();
    }

    public static String getDeviceInfo(Context context) throws Exception {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
