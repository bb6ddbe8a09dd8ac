package com.google.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scan screen's camera manager (the ZXing Android app's CameraManager, published
 * in no library): opens the device camera onto the preview surface; getCamera() hands the open
 * camera to the decode handler.
 */
public final class CameraManager {
    private static CameraManager instance;
    private Camera camera;

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
    }

    public static CameraManager get() {
        return instance;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }
}
