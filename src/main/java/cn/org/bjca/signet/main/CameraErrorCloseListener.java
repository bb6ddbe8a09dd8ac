package cn.org.bjca.signet.main;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Close button of the "camera unavailable" notice: leaves the scan screen with 303 and error type
 * 2004 (device error).
 */
class CameraErrorCloseListener implements DialogInterface.OnClickListener {
    private final QRScanActivity activity;

    CameraErrorCloseListener(QRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before finishing, so the dialog does not outlive its activity's window.
        dialog.dismiss();
        // Result 303, unlike cancel's 800 and a read code's 302; QR_ERR_TYPE tells which error.
        activity.setResult(303, new Intent().putExtra("QR_ERR_TYPE", "2004"));
        activity.finish();
    }
}
