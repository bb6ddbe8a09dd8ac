package cn.org.bjca.signet.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.org.bjca.signet.widget.FingerprintDialog;

/**
 * Stand-in for the SDK's dialogs: a notice with one button, and the fingerprint prompt.
 */
public final class DialogUtil {

    public static void showAlert(Activity activity, String title, String message, String button,
                                 DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).setCancelable(false).show();
    }

    public static void showDialog(Activity activity, FingerprintDialog.Builder builder) {
        builder.build().show();
    }
}
