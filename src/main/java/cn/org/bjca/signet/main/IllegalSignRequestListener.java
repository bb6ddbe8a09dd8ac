package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "illegal request" notice of a signing request without a job: ends it with 2003 (parameter error).
 */
class IllegalSignRequestListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    IllegalSignRequestListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ends the request and finishes MSSPMainActivity with 2003, the parameter-error code.
        new MsspResultHelper(activity).notifyError("2003", activity.requestCode);
    }
}
