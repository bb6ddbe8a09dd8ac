package com.telvario.tpp.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.telvario.tpp.bean.FaceEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the taken picture. An ID-card side (type 102/103) goes back to the caller as the "result"
 * path; a face photo (no type) is posted as a FaceEvent.
 */
class CameraPictureCallback implements Camera.PictureCallback {

    private final CameraActivity activity;

    CameraPictureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // A timestamped name in the cache directory gives each shot its own file.
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            // A null or empty picture takes the same retry path as a failed write.
            if (data == null || data.length == 0) {
                throw new IOException("no picture");
            }
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (IOException e) {
            // nothing saved: let the user take the picture again
            activity.cameraPreview.setEnabled(true);
            // Restart the preview, which stops once a picture is taken, so another shot can be
            // made.
            if (camera != null) {
                camera.startPreview();
            }
            return;
        }
        // A missing type reads as 0 and is handled as a face photo.
        int type = activity.getIntent().getIntExtra("type", 0);
        if (type == 102 || type == 103) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", file.getPath()));
        } else {
            EventBus.getDefault().post(new FaceEvent(file.getPath()));
        }
        // Reached only after a successful write; on failure the screen stays open.
        activity.finish();
    }
}
