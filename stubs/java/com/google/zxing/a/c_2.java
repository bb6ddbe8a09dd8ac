package com.google.zxing.a;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scan screen's camera manager (the ZXing Android app's CameraManager, published
 * in no library, kept under the obfuscated name the code uses): opens the device camera onto the
 * preview surface. a(Context) = init, a() = get, a(SurfaceHolder) = open, b() = close;
 * getCamera() hands the open camera to the decode handler.
 */
public final class c_2 {
    private static c_2 instance;
    private Camera camera;

    public static void a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
    }

    public static c_2 a() {
        return instance;
    }

    public void a(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public void b() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }
}
