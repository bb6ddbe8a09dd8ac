package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;

/**
 * OK on the licence screen's tips dialog only closes the dialog, which the dialog does itself.
 */
class TipsConfirmListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is accepted and not kept.
     */
    TipsConfirmListener(OrgBusinessActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
