package cn.org.bjca.signet.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.widget.FingerprintDialog;

/**
 * Runs the fingerprint callbacks on the main thread and keeps the prompt up to date: SHOW puts a
 * text in it, CLOSE dismisses it.
 */
class FingerprintHandler extends Handler {
    static final int SHOW = 1;
    static final int CLOSE = 2;
    private final FingerprintDialog dialog;

    FingerprintHandler(MSSPMainActivity activity, FingerprintDialog dialog, FingerprintDialog.Builder builder) {
        // Main looper, so the dialog is only touched on the UI thread, whichever thread sends.
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == SHOW) {
            // SHOW needs a CharSequence in obj; messages with any other what are ignored.
            dialog.setMessage((CharSequence) message.obj);
        } else if (message.what == CLOSE) {
            dialog.dismiss();
        }
    }
}
