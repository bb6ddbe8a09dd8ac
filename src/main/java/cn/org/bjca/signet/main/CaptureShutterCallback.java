package cn.org.bjca.signet.main;

import android.hardware.Camera;

/**
 * Shutter callback of the signature shot. Passing one lets the camera play its shutter sound;
 * there is nothing else to do.
 */
class CaptureShutterCallback implements Camera.ShutterCallback {

    CaptureShutterCallback(CaptureSignActivity activity) {
    }

    /**
     * An empty body is enough; the callback must only be non-null in takePicture for the sound.
     */
    @Override
    public void onShutter() {
    }
}
