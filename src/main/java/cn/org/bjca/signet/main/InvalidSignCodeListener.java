package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "wrong sign code" notice after a scan: ends the request with 2003 (parameter error).
 */
class InvalidSignCodeListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    InvalidSignCodeListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes MSSPMainActivity with 2003 under the pending request code.
        new MsspResultHelper(activity).notifyError("2003", activity.requestCode);
    }
}
