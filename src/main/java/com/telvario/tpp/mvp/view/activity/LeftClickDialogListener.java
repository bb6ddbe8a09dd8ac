package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;

/**
 * Confirming the leave dialog of the licence screen closes the screen.
 */
class LeftClickDialogListener implements DialogInterface.OnClickListener {
    private final OrgBusinessActivity activity;

    LeftClickDialogListener(OrgBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored: any button routed here closes the screen.
        activity.finish();
    }
}
