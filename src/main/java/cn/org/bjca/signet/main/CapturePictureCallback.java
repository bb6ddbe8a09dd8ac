package cn.org.bjca.signet.main;

import android.hardware.Camera;

/**
 * Raw-picture callback of the signature shot: only the JPEG is used, so the raw data is left.
 */
class CapturePictureCallback implements Camera.PictureCallback {

    CapturePictureCallback(CaptureSignActivity activity) {
    }

    /**
     * Empty on purpose; CaptureJpegCallback gets the image that is used.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
