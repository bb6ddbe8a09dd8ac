/*
 * Handles the button picked in the camera-permission dialog: the dialog always closes, and only
 * tv_sure leaves the app.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telvario.tpp.R;

/**
 * Camera permission was refused: tv_sure opens the app's settings page so it can be granted there.
 */
class PermissionDialogListener implements DialogInterface.OnClickListener {

    private final IdentityAuthenticationActivity activity;

    PermissionDialogListener(IdentityAuthenticationActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == R.id.tv_sure) {
            // The package URI built from this app's name opens the system details page for this
            // app, where the camera permission can be granted by hand.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
