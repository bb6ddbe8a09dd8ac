/*
 * Acts on the photo source picked for an ID-card side: type, 100 or 101, goes unchanged to the
 * camera-permission request or to the picture selector.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;

import com.telvario.tpp.R;

/**
 * Photo source chosen for the card side type (100 portrait, 101 emblem): the camera or the gallery.
 */
class PhotoSourceDialogListener implements DialogInterface.OnClickListener {

    private final IdentityAuthenticationActivity activity;
    private final int type;

    PhotoSourceDialogListener(IdentityAuthenticationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before acting, so the dialog is gone before a permission prompt or picker
        // appears; any other id only closes it.
        dialog.dismiss();
        switch (which) {
            case R.id.action_take_photo:
                activity.requestCameraPermission(type);
                break;
            case R.id.action_select_gallery:
                activity.openPictureSelector(type);
                break;
        }
    }
}
