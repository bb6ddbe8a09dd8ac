/*
 * Sends a choice from the licence screen's photo-source dialog to OrgBusinessActivity's camera or
 * gallery, passing requestCode on unchanged.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;

import com.telvario.tpp.R;

/**
 * The photo-source dialog of the licence screen: camera or gallery, answering under requestCode.
 */
class PhotoChooserListener implements DialogInterface.OnClickListener {
    private final OrgBusinessActivity activity;
    private final int requestCode;

    PhotoChooserListener(OrgBusinessActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is matched against view ids; any other value does nothing, and this listener does
        // not dismiss the dialog.
        if (which == R.id.action_take_photo) {
            activity.openCamera(requestCode);
        } else if (which == R.id.action_select_gallery) {
            activity.openGallery(requestCode);
        }
    }
}
