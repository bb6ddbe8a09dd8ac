package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "no local certificate" notice when switching fingerprint off: ends it with 2009.
 */
class FingerCancelNoCertListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    FingerCancelNoCertListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ends the switch-off request and finishes MSSPMainActivity with 2009 under its request
        // code.
        new MsspResultHelper(activity).notifyError("2009", activity.requestCode);
    }
}
