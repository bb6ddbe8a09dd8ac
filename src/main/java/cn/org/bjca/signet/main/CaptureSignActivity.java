/*
 * Builds a signature-capture screen and turns one camera shot into a processed signature image.
 * The shutter and picture callbacks and the button listeners are separate classes that each
 * receive this activity. CaptureTask decodes the JPEG into capturedBitmap, freezes the preview,
 * runs SignImageProcessor and then switches the screen from shooting mode to review mode.
 * ProcessImageTask runs the same processing again on the stored capturedBitmap and only swaps the
 * displayed image. Both tasks read quality and pictureSize, so configureCamera must have run
 * before either task starts.
 */
package cn.org.bjca.signet.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvario.tpp.util.CommonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import cn.org.bjca.signet.helper.util.CameraAlert;
import cn.org.bjca.signet.helper.util.CameraSizeHelper;
import cn.org.bjca.signet.helper.util.SignImageProcessor;
import cn.org.bjca.signet.widget.SignFrameView;

/**
 * Full-screen camera screen for photographing a handwritten signature, with all views built in
 * code. The camera is opened in onResume, configured once the surface has a size (at once when the
 * surface outlived a pause), and released in onPause or surfaceDestroyed. In rootLayout, views
 * added later draw on top: preview, then the sign frame overlay, then the result image, then the
 * controls.
 */
public class CaptureSignActivity extends Activity implements SurfaceHolder.Callback {
    SurfaceView previewSurface;
    /**
     * JPEG quality handed to SignImageProcessor.process as its second argument by both background
     * tasks.
     */
    int quality = 75;

    SignFrameView signView;

    ImageView resultImage;

    /**
     * Full decoded photo that CaptureTask stores on its background thread; ProcessImageTask
     * reprocesses this same bitmap instead of taking a new shot.
     */
    private Bitmap capturedBitmap;

    ImageView shootButton;
    Button confirmButton;
    TextView hintText;

    private int surfaceWidth;
    private int surfaceHeight;
    private Camera.Size previewSize;
    private Camera.Parameters cameraParams;
    private FrameLayout rootLayout;
    private LinearLayout mainLayout;
    private LinearLayout actionBar;
    private Button cancelButton;
    private TextView titleText;
    private Button acceptButton;

    private LinearLayout cameraRow;
    private FrameLayout shootFrame;
    private Camera.Size pictureSize;

    private LinearLayout contentLayout;
    private FrameLayout adjustFrame;
    LinearLayout contrastLayout;
    private SeekBar contrastSeekBar;
    private TextView contrastLabel;

    SurfaceHolder surfaceHolder;
    Camera camera = null;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to tell whether the
     * surface survived the pause and will send no new callbacks.
     */
    private boolean surfaceReady;


    /**
     * Filled from the launching intent's KEY_MSSP_ID extra in onCreate; getStringExtra gives null
     * when the extra is absent, so the initial empty string does not survive.
     */
    String msspId = "";

    /**
     * The three camera callbacks are built at field initialisation, so they exist before onCreate
     * and keep this activity for their whole life.
     */
    Camera.ShutterCallback shutterCallback = new CaptureShutterCallback(this);

    Camera.PictureCallback pictureCallback = new CapturePictureCallback(this);

    Camera.PictureCallback jpegCallback = new CaptureJpegCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Raw display size in pixels; each view size below is a fraction of these, e.g. a
        // 1080x1920 display gives an action bar 1080 wide and (int)(1920*0.12)=230 high.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int layoutHeight = wm.getDefaultDisplay().getHeight();
        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        previewSurface = new SurfaceView(this);
        previewSurface.setId(0x60000001);
        // Added first, so the preview draws beneath every later child of rootLayout.
        rootLayout.addView(previewSurface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        signView = new SignFrameView(this, null);
        signView.setId(0x60000002);
        rootLayout.addView(signView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        resultImage = new ImageView(this);
        resultImage.setId(0x60000003);
        resultImage.setBackgroundColor(Color.WHITE);
        // Hidden until CaptureTask has a processed result; it is white so it fully covers the
        // preview once shown.
        resultImage.setVisibility(View.INVISIBLE);
        rootLayout.addView(resultImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mainLayout = new LinearLayout(this);
        mainLayout.setId(0x60000004);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        actionBar = new LinearLayout(this);
        actionBar.setId(0x60000005);
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setBackgroundColor(0xFFF8F8F8);
        actionBar.setGravity(Gravity.CENTER);
        // Hidden while shooting; CaptureTask makes it visible once a result is ready.
        actionBar.setVisibility(View.INVISIBLE);

        cancelButton = new Button(this);
        cancelButton.setId(0x60000016);
        cancelButton.setBackgroundColor(0xFFF8F8F8);
        cancelButton.setEnabled(true);
        cancelButton.setPadding(10, 10, 10, 10);
        cancelButton.setText("取消");
        cancelButton.setTextColor(0xFF999999);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelButton.setOnClickListener(new CaptureCancelListener(this));
        // Cancel, title and accept widths are 10%, 80% and 10% of the display width, filling the
        // bar exactly.
        actionBar.addView(cancelButton, new LinearLayout.LayoutParams((int) (width * 0.1), (int) (layoutHeight * 0.12)));

        titleText = new TextView(this);
        titleText.setId(0x60000017);
        titleText.setBackgroundColor(0xFFF8F8F8);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(10, 10, 10, 10);
        titleText.setText("拍照签名");
        titleText.setTextColor(0xFF999999);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        actionBar.addView(titleText, new LinearLayout.LayoutParams((int) (width * 0.8), (int) (layoutHeight * 0.12)));

        acceptButton = new Button(this);
        acceptButton.setId(0x60000018);
        acceptButton.setBackgroundColor(0xFFF8F8F8);
        acceptButton.setEnabled(true);
        acceptButton.setPadding(10, 10, 10, 10);
        acceptButton.setText("\u91c7\u7528");
        acceptButton.setTextColor(0xFF999999);
        acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        acceptButton.setOnClickListener(new CaptureAcceptListener(this));
        actionBar.addView(acceptButton, new LinearLayout.LayoutParams((int) (width * 0.1), (int) (layoutHeight * 0.12)));

        mainLayout.addView(actionBar, new LinearLayout.LayoutParams(width, (int) (layoutHeight * 0.12)));


        cameraRow = new LinearLayout(this);
        cameraRow.setOrientation(LinearLayout.HORIZONTAL);
        cameraRow.setId(0x60000006);
        cameraRow.setGravity(Gravity.RIGHT);

        // Empty spacer 90% of the width wide, which pushes the shoot column against the right
        // edge.
        cameraRow.addView(new LinearLayout(this), new LinearLayout.LayoutParams((int) (width * 0.9), (int) (layoutHeight * 0.77)));

        LinearLayout actionColumn = new LinearLayout(this);
        actionColumn.setGravity(Gravity.CENTER);

        shootFrame = new FrameLayout(this);
        shootFrame.setId(0x60000007);
        shootButton = new ImageView(this);
        shootButton.setId(0x60000008);
        // If loading the shutter icon fails, the stack trace is printed and the code goes on.
        AssetManager am = getAssets();
        InputStream is = null;
        try {
            is = am.open("shoot_capture.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The drawable is decoded from the stream here, so the stream can be closed right after.
        Drawable drawable = Drawable.createFromStream(is, null);
        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        shootButton.setImageDrawable(drawable);
        shootButton.setOnClickListener(new CaptureShootListener(this));
        shootFrame.addView(shootButton, new FrameLayout.LayoutParams((int) (width * 0.15), (int) (layoutHeight * 0.15), Gravity.CENTER));

        confirmButton = new Button(this);
        confirmButton.setId(0x60000009);
        confirmButton.setGravity(Gravity.CENTER_VERTICAL);
        confirmButton.setBackgroundColor(0xffffffff);
        confirmButton.setText("确定");
        confirmButton.setTextColor(0xFF008CE6);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirmButton.setVisibility(View.INVISIBLE);
        confirmButton.setOnClickListener(new CaptureConfirmListener(this));
        // The confirm button shares shootFrame with the shoot button; CaptureTask hides one and
        // shows the other, so only one is visible after a capture.
        shootFrame.addView(confirmButton, new FrameLayout.LayoutParams((int) (width * 0.15), (int) (layoutHeight * 0.77)));

        actionColumn.addView(shootFrame, new LinearLayout.LayoutParams((int) (width * 0.1), (int) (layoutHeight * 0.77)));

        cameraRow.addView(actionColumn, new FrameLayout.LayoutParams((int) (width * 0.1), (int) (layoutHeight * 0.77)));

        mainLayout.addView(cameraRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0.77f));


        contentLayout = new LinearLayout(this);
        contentLayout.setId(0x60000010);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setBackgroundColor(0xffffffff);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setVisibility(View.VISIBLE);

        adjustFrame = new FrameLayout(this);
        adjustFrame.setId(0x60000011);

        shootFrame.setVisibility(View.VISIBLE);
        contrastLayout = new LinearLayout(this);
        contrastLayout.setId(0x60000012);
        contrastLayout.setOrientation(LinearLayout.VERTICAL);
        contrastLayout.setGravity(Gravity.CENTER);
        // The contrast controls stay hidden until review mode; until then the hint text occupies
        // the same space in adjustFrame.
        contrastLayout.setVisibility(View.INVISIBLE);

        contrastLabel = new TextView(this);
        contrastLabel.setId(0x60000013);
        contrastLabel.setGravity(Gravity.CENTER);
        contrastLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contrastLabel.setTextColor(0xFF999999);
        contrastLabel.setText("滑动调整对比度");
        contrastLayout.addView(contrastLabel, new LinearLayout.LayoutParams(width, (int) (layoutHeight * 0.06)));

        contrastSeekBar = new SeekBar(this);
        contrastSeekBar.setId(0x60000014);
        // Initial slider position 30 on the SeekBar's default 0 to 100 range.
        contrastSeekBar.setProgress(30);
        contrastSeekBar.setOnSeekBarChangeListener(new ContrastChangeListener(this));

        LinearLayout seekBarRow = new LinearLayout(this);
        seekBarRow.setOrientation(LinearLayout.HORIZONTAL);
        seekBarRow.setGravity(Gravity.CENTER);

        TextView seekBarSpacer = new TextView(this);
        seekBarRow.addView(seekBarSpacer, (int) (width * 0.1), (int) (layoutHeight * 0.08));
        seekBarRow.addView(contrastSeekBar, new LinearLayout.LayoutParams((int) (width * 0.8), (int) (layoutHeight * 0.08)));
        // Two empty text views of 10% width each centre the 80%-wide slider.
        seekBarRow.addView(new TextView(this), (int) (width * 0.1), (int) (layoutHeight * 0.08));

        contrastLayout.addView(seekBarRow, width, (int) (layoutHeight * 0.08));
        TextView contrastFooter = new TextView(this);
        contrastFooter.setGravity(Gravity.CENTER);
        contrastFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contrastFooter.setTextColor(0xFF999999);
        contrastLayout.addView(contrastFooter, new LinearLayout.LayoutParams(width, (int) (layoutHeight * 0.06)));

        adjustFrame.addView(contrastLayout, new LinearLayout.LayoutParams(width, (int) (layoutHeight * 0.23)));

        hintText = new TextView(this);
        hintText.setId(0x60000015);
        hintText.setGravity(Gravity.CENTER);
        hintText.setText("请将签名完整放于取景框内");
        hintText.setTextColor(0xFF999999);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // hintText and contrastLayout overlap in adjustFrame; CaptureTask's onPostExecute shows
        // the controls and hides the hint.
        adjustFrame.addView(hintText, new LinearLayout.LayoutParams(width, (int) (layoutHeight * 0.23)));

        contentLayout.addView(adjustFrame, new FrameLayout.LayoutParams(width, (int) (layoutHeight * 0.23)));

        mainLayout.addView(contentLayout, new LinearLayout.LayoutParams(width, (int) (layoutHeight * 0.23)));

        rootLayout.addView(mainLayout, new LinearLayout.LayoutParams(width, layoutHeight));

        setContentView(rootLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        msspId = getIntent().getStringExtra("KEY_MSSP_ID");

        surfaceHolder = previewSurface.getHolder();
        // surfaceCreated, surfaceChanged and surfaceDestroyed on this activity drive the camera
        // from here on.
        surfaceHolder.addCallback(this);
        // Push buffers are needed for camera preview on old platform versions; newer versions set
        // this type automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Runs from surfaceChanged, or from onResume when the surface outlived the pause, only while
     * the camera is open, after layout, so getWidth and getHeight are real sizes. For example, a
     * 1080x1920 surface gives surfaceRatio 0.5625. It sets pictureSize, which both tasks read
     * later, so no capture can be processed before this has run.
     */
    final void configureCamera() {
        this.surfaceWidth = this.previewSurface.getWidth();
        this.surfaceHeight = this.previewSurface.getHeight();
        float surfaceRatio = (float) this.surfaceWidth / (float) this.surfaceHeight;
        float pictureRatio = (float) CommonUtil.pxToDp(this, this.previewSurface.getWidth())
                / (float) CommonUtil.pxToDp(this, this.previewSurface.getHeight());
        this.cameraParams = this.camera.getParameters();
        this.cameraParams.setPictureFormat(ImageFormat.JPEG);
        this.pictureSize = CameraSizeHelper.getInstance().choosePictureSize(
                cameraParams.getSupportedPictureSizes(), pictureRatio, -1, 1600);
        this.cameraParams.setPictureSize(this.pictureSize.width, this.pictureSize.height);
        this.previewSize = CameraSizeHelper.getInstance().choosePreviewSize(this.cameraParams.getSupportedPreviewSizes(), surfaceRatio);
        this.cameraParams.setPreviewSize(this.previewSize.width, this.previewSize.height);
        camera.setDisplayOrientation(0);
        CameraSizeHelper.applyParameters(this.cameraParams);
        List<String> focusModes = this.cameraParams.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            this.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        this.camera.setParameters(this.cameraParams);
        try {
            this.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            CameraAlert.showCameraUnavailable(CaptureSignActivity.this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reports result code 313 to the caller and consumes the key so the default back
            // handling does not also run.
            setResult(313);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != camera) {
            camera.stopPreview();
            // Releases the camera so it can be opened again in onResume; setting it to null makes
            // later surface callbacks skip all camera work.
            camera.release();
            camera = null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Opens camera id 0; if that fails, the exception leaves camera null and the user gets
            // the camera-unavailable alert.
            camera = Camera.open(0);
            // A surface that outlived the pause gets no new callbacks, so it is set up here.
            if (surfaceReady) {
                surfaceCreated(surfaceHolder);
                configureCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CameraAlert.showCameraUnavailable(CaptureSignActivity.this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // No open camera, because opening failed or the screen is paused; configuration waits for
        // the next onResume.
        if (this.camera == null) {
            return;
        }
        configureCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set even without a camera, so a later onResume knows it can attach and configure at
        // once.
        surfaceReady = true;
        if (this.camera != null) {
            try {
                this.camera.setPreviewDisplay(holder);
                // configureCamera runs after this and sets the display orientation to 0, so the
                // final orientation comes from there.
                this.camera.setDisplayOrientation(90);
            } catch (Exception e) {
                e.printStackTrace();
                CameraAlert.showCameraUnavailable(CaptureSignActivity.this);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Mirrors onPause, so the camera is released whichever of the two happens first.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Started with a byte[][] whose first element is the JPEG, because the varargs array itself is
     * cast to byte[][]; a null first element skips decoding and reprocesses the current
     * capturedBitmap.
     */
    final class CaptureTask extends AsyncTask {
        private Bitmap resultBitmap;
        private ProgressDialog progressDialog;
        private CaptureSignActivity activity = null;

        CaptureTask() {
            activity = CaptureSignActivity.this;
        }

        @Override
        protected final Object doInBackground(Object... objects) {
            byte[][] jpegData = (byte[][]) objects;

            if (jpegData[0] != null) {
                activity.capturedBitmap = BitmapFactory.decodeByteArray(jpegData[0], 0, jpegData[0].length);
                try {
                    // Freezes the preview on the captured frame so the shot stays on screen behind
                    // the dialog.
                    camera.stopPreview();
                } catch (RuntimeException e) {
                    // The screen was left meanwhile, and onPause released the camera.
                    e.printStackTrace();
                }
            }
            // pictureSize comes from configureCamera; process gets the chosen capture dimensions,
            // e.g. 1600x1200, along with the bitmap.
            resultBitmap = SignImageProcessor.process(activity.capturedBitmap, quality, pictureSize.width, pictureSize.height);
            // Always returns true once processing returns, so onPostExecute casts the result to
            // Boolean.
            return true;
        }

        @Override
        protected final void onPostExecute(Object o) {

            Boolean result = (Boolean) o;

            progressDialog.dismiss();
            // Switches to review mode: the shoot button, hint and sign frame are hidden, and the
            // confirm button, contrast controls and action bar are shown.
            activity.shootButton.setVisibility(View.INVISIBLE);
            activity.confirmButton.setVisibility(View.VISIBLE);

            activity.contrastLayout.setVisibility(View.VISIBLE);
            activity.hintText.setVisibility(View.INVISIBLE);
            activity.actionBar.setVisibility(View.VISIBLE);
            activity.signView.setVisibility(View.INVISIBLE);
            if (result) {
                activity.resultImage.setImageBitmap(resultBitmap);
                // The preview is hidden and the white result image takes its place in the same
                // full-screen slot.
                activity.previewSurface.setVisibility(View.INVISIBLE);
                activity.resultImage.setVisibility(View.VISIBLE);
                // The confirm button is relabelled as retake.
                activity.confirmButton.setText("重拍");
                activity.confirmButton.setTextColor(0xFF0073C8);
                activity.confirmButton.setBackgroundColor(0xffffffff);
                activity.hintText.setVisibility(View.INVISIBLE);
            } else {

                Toast.makeText(activity, "失败...", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the background work starts, and dismissed in
            // onPostExecute.
            progressDialog = ProgressDialog.show(activity, null,
                    "签名处理中...");

        }
    }

    /**
     * Reprocesses the stored capturedBitmap with the current quality and needs no arguments; it
     * does not change which views are visible.
     */
    final class ProcessImageTask extends AsyncTask {
        private Bitmap resultBitmap = null;
        private ProgressDialog progressDialog;
        private CaptureSignActivity activity = null;

        public ProcessImageTask() {
            activity = CaptureSignActivity.this;
        }

        @Override
        protected final Object doInBackground(Object... arg0) {
            resultBitmap = SignImageProcessor.process(activity.capturedBitmap, quality, pictureSize.width, pictureSize.height);
            return true;
        }


        @Override
        protected final void onPostExecute(Object o) {
            Boolean result = (Boolean) o;
            // Only the displayed image changes; review-mode visibility set by CaptureTask stays as
            // it is.
            activity.resultImage.setImageBitmap(resultBitmap);
            progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(activity, null,
                    "签名处理中...");
        }

    }

}
