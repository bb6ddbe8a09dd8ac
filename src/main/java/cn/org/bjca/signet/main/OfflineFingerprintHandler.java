package cn.org.bjca.signet.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.widget.FingerprintDialog;

/**
 * Runs the fingerprint callbacks of an offline signing on the main thread and keeps the prompt up
 * to date: SHOW puts a text in it, CLOSE dismisses it.
 */
class OfflineFingerprintHandler extends Handler {
    private final FingerprintDialog dialog;

    OfflineFingerprintHandler(MsspResultHelper resultHelper, MSSPMainActivity activity,
                              FingerprintDialog.Builder builder, FingerprintDialog dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == FingerprintHandler.SHOW) {
            dialog.setMessage((CharSequence) message.obj);
        } else if (message.what == FingerprintHandler.CLOSE) {
            dialog.dismiss();
        }
    }
}
