package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "no local certificate" notice of a certificate check: ends it with 2009.
 */
class CertCheckNoCertListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    CertCheckNoCertListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ends the request and finishes MSSPMainActivity with error 2009 under its request code.
        new MsspResultHelper(activity).notifyError("2009", activity.requestCode);
    }
}
