/*
 * Landscape camera screen started for a result, where the request code doubles as a type that
 * selects the guide image. onCreate sizes the preview to 16:9 against the short screen side and
 * sets up a guide frame beside it. The shutter button hands the shot to CameraPictureCallback,
 * back finishes, and tapping the preview autofocuses.
 */
package com.telvario.tpp.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvario.tpp.R;
import com.telvario.tpp.widget.CustomCameraPreview;

public class CameraActivity extends Activity implements View.OnClickListener {

    /**
     * Container for the guide frame, sized in onCreate to the frame's width and the full height.
     */
    View sideView;
    ImageView guideImage;
    CustomCameraPreview cameraPreview;
    /**
     * Read from the "type" extra in onCreate, with 0 when absent.
     */
    private int cameraType;
    private View hintView;

    /**
     * context must be an Activity, since it is cast to call startActivityForResult; the request
     * code is also sent as the "type" extra.
     */
    public static void start(Context context,int requestCode) {
        Intent starter = new Intent(context, CameraActivity.class);
        starter.putExtra("type", requestCode);
        ((Activity) context).startActivityForResult(starter,requestCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.camera_back:
                finish();
                break;
            case R.id.camera_take:
                // The preview is disabled, so taps on it such as autofocus are ignored while the
                // picture is being taken.
                hintView.setVisibility(View.GONE);
                cameraPreview.setEnabled(false);
                cameraPreview.takePicture(new CameraPictureCallback(this));
                break;
            case R.id.camera_preview:
                cameraPreview.autoFocus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cameraType = getIntent().getIntExtra("type", 0);

        //横屏展示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        setContentView(R.layout.activity_camera_surface);

        cameraPreview = findViewById(R.id.camera_preview);
        sideView = findViewById(R.id.camera_crop_container);
        guideImage = findViewById(R.id.camera_crop);
        hintView = findViewById(R.id.camera_hint);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Uses the shorter side, which is the screen height in landscape; for a 1080x1920 display
        // width is 1080 and height is 1080 / 9 * 16 = 1920.
        float width = (float) Math.min(dm.widthPixels, dm.heightPixels);
        float height = width / 9 * 16;
        // Arguments are (height, width), giving a wide 1920x1080 preview centered in the parent.
        RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams((int) height, (int) width);
        frameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraPreview.setLayoutParams(frameLayoutParams);

        // Continuing the example, height = 1080 * 0.75 = 810 and width = 810 * 75 / 47 = 1292.55,
        // truncated to 1292; the container is 1292 wide by full height and the image is 1292x810.
        height = (int) (width * 0.75);
        width = (int) (height * 75 / 47);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) width, (int) height);
        sideView.setLayoutParams(viewParams);
        guideImage.setLayoutParams(imageParams);

        // Types other than 102 and 103, including the default 0, keep the image set in the layout.
        switch (cameraType) {
            case 102:
                guideImage.setImageResource(R.mipmap.camera_idcard_front);
                break;
            case 103:
                guideImage.setImageResource(R.mipmap.camera_idcard_back);
                break;
        }

        cameraPreview.setOnClickListener(this);
        findViewById(R.id.camera_back).setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);
    }


}
