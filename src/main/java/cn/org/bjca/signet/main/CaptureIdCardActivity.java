/*
 * Builds its layout in code: a full-screen camera preview with a bottom bar holding the hint,
 * shoot and cancel buttons. The camera is opened in onResume and released in onPause, and the
 * preview starts once the surface exists. The first shot only records its id and changes the hint;
 * the second stores both ids in the session and ends the screen. Cancel and the back key both
 * leave with 309; failing to open the camera, start the preview or save a shot ends through abort.
 */
package cn.org.bjca.signet.main;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvario.tpp.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Photographs both sides of an ID card, front (with the portrait) first. Each shot is kept in the
 * app's files under a random id, written to TMP_POSPIC_RANDOM / TMP_NEGPIC_RANDOM (the portrait,
 * TMP_HEAD_RANDOM, is on the front), and the shot count KEY_OCR_CURRENT_TIME goes up. Results:
 * 308 both sides taken, 309 cancelled, 330 no camera.
 */
public class CaptureIdCardActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback,
        View.OnClickListener {
    /**
     * Opened in onResume, released and set to null in onPause.
     */
    private Camera camera;
    private Button shootButton;
    private TextView hintText;
    /**
     * Random id of the front shot; null until the first picture is saved, which is how
     * onPictureTaken tells the two shots apart.
     */
    private String frontId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview);
        LinearLayout bar = new LinearLayout(this);
        hintText = new TextView(this);
        hintText.setText("请拍摄身份证人像面");
        hintText.setTextColor(0xFFFFFFFF);
        bar.addView(hintText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        shootButton = new Button(this);
        shootButton.setText("拍照");
        shootButton.setOnClickListener(this);
        bar.addView(shootButton);
        Button cancelButton = new Button(this);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(this);
        bar.addView(cancelButton);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        setContentView(root);
        // The callback drives the preview: surfaceCreated attaches the camera opened in onResume.
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        // Camera.open returns null on a device without a back camera, so both that and an
        // exception end the screen with 330.
        if (camera == null) {
            abort();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera for other apps; onResume opens it again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // No camera means abort has already been called, so there is nothing to attach.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            abort();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onClick(View v) {
        // Any other view with this listener is the cancel button.
        if (v == shootButton) {
            // Only the JPEG callback is passed, so onPictureTaken gets the compressed image.
            camera.takePicture(null, null, this);
        } else {
            setResult(309);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(309);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera shotCamera) {
        String id = UUID.randomUUID().toString();
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "idcard_" + id + ".jpg"))) {
            out.write(data);
        } catch (Exception e) {
            abort();
            return;
        }
        // After the front shot the preview is restarted, because the camera stops it after taking
        // a picture.
        if (frontId == null) {
            frontId = id;
            hintText.setText("请拍摄身份证国徽面");
            shotCamera.startPreview();
            return;
        }
        CommonUtil.putSessionValue(this, "TMP_POSPIC_RANDOM", frontId);
        // No separate portrait file is written; the head key points at the front image.
        CommonUtil.putSessionValue(this, "TMP_HEAD_RANDOM", frontId);
        CommonUtil.putSessionValue(this, "TMP_NEGPIC_RANDOM", id);
        // Shot count kept in the session across calls: empty or missing counts as 0, so for
        // example "2" becomes "3".
        String shots = CommonUtil.getSessionValue(this, "KEY_OCR_CURRENT_TIME");
        CommonUtil.putSessionValue(this, "KEY_OCR_CURRENT_TIME",
                String.valueOf((CommonUtil.isEmpty(shots) ? 0 : Integer.parseInt(shots)) + 1));
        setResult(308);
        finish();
    }

    private void abort() {
        setResult(330);
        finish();
    }
}
