package cn.org.bjca.signet.main;

import android.view.View;

/**
 * Cancel of the scan screen: leaves with 800, as the back key.
 */
class ScanCancelListener implements View.OnClickListener {
    private final QRScanActivity activity;

    ScanCancelListener(QRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 800, as for the back key, tells a cancel apart from 302 (read) and 303 (error).
        activity.setResult(800);
        activity.finish();
    }
}
