/*
 * Ties the camera to the surface's life: when the surface is created it opens the back camera,
 * picks a preview size and starts the preview, and when the surface is destroyed it stops and
 * releases the camera. takePicture and autoFocus do nothing while no camera is open.
 */
package com.telvario.tpp.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview for CameraActivity: opens the back camera while the surface exists and shows the
 * largest 16:9 preview the camera offers.
 */
public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open returns null when there is no back camera; the next call then throws and
            // the catch cleans up.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    // Cross-multiplying tests for 16:9 without floats: 1920×1080 passes (17280 =
                    // 17280), and it beats 1280×720 on width.
                    if (size.width * 9 == size.height * 16 && (best == null || size.width > best.width)) {
                        best = size;
                    }
                }
            }
            // With no 16:9 size, the camera keeps its default preview size.
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Releases a camera opened before the failure so that it is not left held.
            surfaceDestroyed(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    public void autoFocus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }
}
