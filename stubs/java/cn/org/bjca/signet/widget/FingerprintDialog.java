package cn.org.bjca.signet.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the SDK's fingerprint prompt: a dialog whose message tells what to do next.
 */
public class FingerprintDialog extends AlertDialog {

    FingerprintDialog(Context context) {
        super(context);
        setTitle("指纹验证");
        setMessage("请按压指纹传感器");
        setCancelable(false);
    }

    /** build() always gives the same dialog, so the shown one is the one that gets updated. */
    public static class Builder {
        private final Context context;
        private FingerprintDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public FingerprintDialog build() {
            if (dialog == null) {
                dialog = new FingerprintDialog(context);
            }
            return dialog;
        }
    }
}
