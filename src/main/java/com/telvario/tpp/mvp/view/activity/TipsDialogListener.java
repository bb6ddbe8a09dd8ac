package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;

/**
 * The photo tips dialog only informs: any tap closes it.
 */
class TipsDialogListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is accepted and not kept.
     */
    TipsDialogListener(IdentityAuthenticationActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
