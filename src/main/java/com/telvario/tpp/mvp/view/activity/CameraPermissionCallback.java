package com.telvario.tpp.mvp.view.activity;

import com.telvario.tpp.util.permission.PermissionRequester;

/**
 * Camera permission for card side type (100 portrait, 101 emblem): granted opens the camera under
 * request code 102 or 103, refused explains why it is needed.
 */
class CameraPermissionCallback implements PermissionRequester.OnPermissionListener {

    private final IdentityAuthenticationActivity activity;
    private final int type;

    CameraPermissionCallback(IdentityAuthenticationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onGranted() {
        // type + 2 maps 100 to 102 and 101 to 103, the codes CameraPictureCallback treats as card
        // sides.
        CameraActivity.start(activity, type + 2);
    }

    @Override
    public void onDenied() {
        // Refusal shows the dialog for the same type; the camera is not opened.
        activity.showPermissionDialog(type);
    }
}
