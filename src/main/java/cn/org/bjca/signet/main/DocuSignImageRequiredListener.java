package cn.org.bjca.signet.main;

import android.content.DialogInterface;

/**
 * Button of the "set a handwritten signature first" notice of a document signing: ends it with E0005.
 */
class DocuSignImageRequiredListener implements DialogInterface.OnClickListener {
    private final MSSPMainActivity activity;

    DocuSignImageRequiredListener(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // E0005 has its own fixed text in MsspResultHelper, not one from SignetConfig.
        new MsspResultHelper(activity).notifyError("E0005", activity.requestCode);
    }
}
