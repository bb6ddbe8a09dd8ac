/*
 * Passes the screen's shutter, raw and JPEG callbacks to the camera, which calls them in that
 * order; the JPEG one carries the image used.
 */
package cn.org.bjca.signet.main;

import android.view.View;

/**
 * Shoot button: takes the signature shot.
 */
class CaptureShootListener implements View.OnClickListener {
    private final CaptureSignActivity activity;

    CaptureShootListener(CaptureSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.camera.takePicture(activity.shutterCallback, activity.pictureCallback, activity.jpegCallback);
    }
}
