package cn.org.bjca.signet.helper.util;

import android.app.Activity;
import android.content.DialogInterface;

import cn.org.bjca.signet.core.util.DialogUtil;

/**
 * Stand-in for the SDK's scanner notice: a dialog with one button.
 */
public final class DialogHelper {

    public static void showDialog(Activity activity, String title, String message, String button,
                                  DialogInterface.OnClickListener listener) {
        DialogUtil.showAlert(activity, title, message, button, listener);
    }
}
