package top.lanreno.wzm_sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere, on the application context given once to init.
 */
public class ToastUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }
}
