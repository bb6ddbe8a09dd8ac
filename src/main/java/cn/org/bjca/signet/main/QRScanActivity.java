/*
 * Runs a QR-code scanning screen: it builds a dark title bar and hint overlay in code and passes
 * all camera work to the zxing CameraManager singleton. CameraManager is initialised in onCreate.
 * The driver is opened when a surface exists, either from surfaceCreated or, when the surface
 * survived a pause, directly from onResume. Each open creates a new ScanHandler, which onPause
 * stops and clears before closing the driver. The decoding side reaches this activity through
 * getHandler, getScanView and drawViewfinder, and a short notification-sound beep player is
 * prepared when the ringer is in normal mode.
 */
package cn.org.bjca.signet.main;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.camera.CameraManager;
import com.google.zxing.decoding.CaptureHandlerHost;
import com.google.zxing.decoding.InactivityTimer;
import com.google.zxing.view.ViewfinderView;

import cn.org.bjca.signet.helper.util.DialogHelper;

public class QRScanActivity extends Activity implements SurfaceHolder.Callback, CaptureHandlerHost {

    private ViewfinderView scanView;
    private FrameLayout rootLayout;
    private SurfaceView cameraSurface;
    private InactivityTimer inactivityTimer;
    private ScanHandler decodeHandler;
    /**
     * True while the preview surface exists; it decides whether onResume opens the camera itself
     * or waits for surfaceCreated.
     */
    private boolean surfaceReady;
    private boolean beepEnabled;
    private MediaPlayer beepPlayer;
    /**
     * Taken from the FLAG_EXIT intent extra, default false.
     */
    private boolean exitOnBack = false;

    /**
     * Built once and handed to the beep player each time one is created.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new BeepCompletionListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = cameraSurface.getHolder();
        // A surface that outlived the pause sends no new surfaceCreated, so the camera is opened
        // here instead.
        if (surfaceReady)
            try {
                startCamera(holder);
            } catch (Exception e) {
                // Clears the flag and returns before the beep setup, so the screen only shows the
                // close dialog.
                surfaceReady = false;
                DialogHelper.showDialog(this, "提示",
                        "摄像头不可用,请在设置中开启摄像头权限\n", "关闭",
                        new CameraErrorCloseListener(this));
                return;
            }
        else
            holder.addCallback(this);

        beepEnabled = true;

        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is turned off in silent or vibrate mode, and this is checked again on every
        // resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            beepEnabled = false;
        }

        // The player is created once and reused, with the device's notification sound as the beep.
        // If prepare fails it is released and stays null, so the next resume tries again.
        if (beepEnabled && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            try {
                beepPlayer.setDataSource(this, Settings.System.DEFAULT_NOTIFICATION_URI);
                // Low volume, a tenth of full scale on both channels.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (Exception e) {
                beepPlayer.release();
                beepPlayer = null;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second open when the surface is already marked ready.
        if (!surfaceReady) {
            surfaceReady = true;
            try {
                startCamera(holder);
            } catch (Exception e) {
                DialogHelper.showDialog(this, "提示",
                        "摄像头不可用,请在设置中开启摄像头权限\n", "关闭",
                        new CameraErrorCloseListener(this));
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes here; the camera driver is closed in onPause.
        surfaceReady = false;
    }

    private void startCamera(SurfaceHolder surfaceHolder) throws Exception {
        try {
            // Any driver failure is rethrown as a plain Exception so that both callers show the
            // same permission dialog.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception e) {
            throw new Exception();
        }
        // onPause clears the handler, so each resume after a pause creates a new one.
        if (decodeHandler == null)
            decodeHandler = new ScanHandler(this, null, null);
    }

    @Override
    public final Handler getHandler() {
        // Null before the camera has opened and after onPause.
        return decodeHandler;
    }

    public final ViewfinderView getScanView() {
        return scanView;
    }

    public final void drawViewfinder() {
        scanView.drawViewfinder();
    }


    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        cameraSurface = new SurfaceView(this);
        FrameLayout.LayoutParams cameraSurfaceLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        cameraSurface.setId(0x00000001);
        rootLayout.addView(cameraSurface, cameraSurfaceLayoutParams);

        scanView = new ViewfinderView(this, null);
        scanView.setId(0x00000002);
        rootLayout.addView(scanView, cameraSurfaceLayoutParams);

        int mWidth = 0;
        int mHeight = 0;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        // Title bar height is 8% of the display height, e.g. (int)(1920*0.08)=153 pixels.
        mHeight = wm.getDefaultDisplay().getHeight();

        FrameLayout titleFrame = new FrameLayout(this);
        titleFrame.setBackgroundColor(0x99000000);

        LinearLayout layoutleft = new LinearLayout(this);
        layoutleft.setOrientation(LinearLayout.HORIZONTAL);
        layoutleft.setGravity(Gravity.CENTER);

        TextView leftspace = new TextView(this);
        layoutleft.addView(leftspace, new LinearLayout.LayoutParams(
                (int) (mWidth * 0.04), (int) (mHeight * 0.08)));

        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextColor(0xffffffff);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new ScanCancelListener(this));
        layoutleft.addView(cancel, new LinearLayout.LayoutParams(
                (int) (mWidth * 0.1), (int) (mHeight * 0.08)));
        titleFrame.addView(layoutleft, new LinearLayout.LayoutParams(
                (int) (mWidth * 0.14), (int) (mHeight * 0.08)));

        LinearLayout layoutmid = new LinearLayout(this);
        layoutmid.setOrientation(LinearLayout.HORIZONTAL);
        layoutmid.setGravity(Gravity.CENTER);

        TextView centerText = new TextView(this);
        centerText.setText("扫描二维码");
        centerText.setTextColor(0xffffffff);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        centerText.setGravity(Gravity.CENTER);
        layoutmid.addView(centerText, new LinearLayout.LayoutParams(mWidth,
                (int) (mHeight * 0.08)));
        // Full-width middle layout, so the title is centred on the whole screen, separately from
        // the narrow cancel column.
        titleFrame.addView(layoutmid, new FrameLayout.LayoutParams(mWidth,
                (int) (mHeight * 0.08)));

        rootLayout.addView(titleFrame, new FrameLayout.LayoutParams(mWidth,
                (int) (mHeight * 0.08)));

        LinearLayout bottomFrame = new LinearLayout(this);
        bottomFrame.setOrientation(LinearLayout.VERTICAL);
        bottomFrame.setGravity(Gravity.CENTER);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        TextView hintIcon = new TextView(this);
        // Empty view taking 40% of the height, which pushes the scan hint into the lower part of
        // the screen.
        bottomFrame.addView(hintIcon, new LinearLayout.LayoutParams(width,
                (int) (height * 0.4)));

        TextView scanText = new TextView(this);
        scanText.setText("请将二维码放入框内");
        scanText.setTextColor(0xffffffff);
        scanText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        scanText.setGravity(Gravity.CENTER);
        bottomFrame.addView(scanText, new LinearLayout.LayoutParams(width,
                (int) (height * 0.6)));
        rootLayout.addView(bottomFrame, new FrameLayout.LayoutParams(width,
                height));

        setContentView(rootLayout);

        exitOnBack = getIntent().getBooleanExtra("FLAG_EXIT", false);

        // Must run before any CameraManager.get(), which startCamera and onPause both call.
        CameraManager.init(getApplication());

        // Created here and shut down in onDestroy, so it lives for the whole activity.
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onDestroy() {

        inactivityTimer.shutdown();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && exitOnBack) {
            // Back reports result code 800 and finishes, consuming the key.
            this.setResult(800);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(800);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (decodeHandler != null) {
            // The decode handler is stopped before the driver closes, and cleared so startCamera
            // creates a new one on the next open.
            decodeHandler.stop();
            decodeHandler = null;
        }
        CameraManager.get().closeDriver();
    }
}
