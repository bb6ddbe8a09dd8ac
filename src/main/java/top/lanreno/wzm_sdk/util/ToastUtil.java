package top.lanreno.wzm_sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from anywhere, on the application context given once to init.
 */
public class ToastUtil {

    private static Context appContext;

    /**
     * Must run before any show call. Keeping only the application context means no Activity is
     * held by the static field.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** An empty message (a failure already answered elsewhere) is not shown. */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId must name a string resource.
     */
    public static void show(int resId) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }
}
