package cn.org.bjca.signet.main;

import android.view.View;

/**
 * Cancel button: leaves without a signature, result 313 (as the back key).
 */
class CaptureCancelListener implements View.OnClickListener {
    private final CaptureSignActivity activity;

    CaptureCancelListener(CaptureSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same 313 as the back key, so the caller sees a single kind of cancel.
        activity.setResult(313);
        activity.finish();
    }
}
