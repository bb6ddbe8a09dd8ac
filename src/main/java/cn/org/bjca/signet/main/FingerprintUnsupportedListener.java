package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "no fingerprint on this device" notice: ends the request with 2004 (device error).
 */
class FingerprintUnsupportedListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    FingerprintUnsupportedListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 2004 is the device-error code, the same one the scan screen uses for a camera failure.
        new MsspResultHelper(activity).notifyError("2004", activity.requestCode);
    }
}
