package cn.org.bjca.signet.main;

import android.hardware.Camera;

/**
 * Hands the JPEG of the signature shot to the screen's CaptureTask for processing.
 */
class CaptureJpegCallback implements Camera.PictureCallback {
    private final CaptureSignActivity activity;

    CaptureJpegCallback(CaptureSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The cast makes data the single params element; processing runs in CaptureTask, not in
        // the camera callback.
        activity.new CaptureTask().execute((Object[]) new byte[][]{data});
    }
}
