package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;

/**
 * OK on the licence screen's success dialog closes the screen.
 */
class SuccessConfirmListener implements DialogInterface.OnClickListener {
    private final OrgBusinessActivity activity;

    SuccessConfirmListener(OrgBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closing the activity also removes the dialog; which button was pressed is not checked.
        activity.finish();
    }
}
