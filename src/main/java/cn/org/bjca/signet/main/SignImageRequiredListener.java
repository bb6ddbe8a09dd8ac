package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "set a handwritten signature first" notice for a scanned document: ends the request with E0005.
 */
class SignImageRequiredListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    SignImageRequiredListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever button was pressed, the request ends with E0005 under the activity's
        // requestCode.
        new MsspResultHelper(activity).notifyError("E0005", activity.requestCode);
    }
}
