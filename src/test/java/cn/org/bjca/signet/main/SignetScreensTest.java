/*
 * Robolectric tests that start MSSPMainActivity by intent, each with a requestCode int extra plus
 * string extras. Each test checks that the screen finishes with the request code as its result and
 * a status string under resultCode. Helpers build the intent from alternating key and value pairs,
 * move the screen through set-up, window focus and a drained main looper, then read the result. A
 * certificate activated for an id is what later signing starts with that id rely on, so activate
 * comes first. The last four tests drive QRScanActivity and CaptureSignActivity directly.
 */
package cn.org.bjca.signet.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.SurfaceView;

import com.telvario.tpp.util.CommonUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The e-signature SDK screens, started by intent as the SDK's caller starts them. */
@RunWith(RobolectricTestRunner.class)
public class SignetScreensTest {

    @Before
    public void runTasksInline() {
        // Runs AsyncTask work on the calling thread, so its results are already posted when a test
        // drains the main looper and no background thread has to be waited for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Extras alternate key and value. An Integer value becomes an int extra, and the unboxing
     * picks putExtra(String, int), so getIntExtra can read it; any other value is cast to String.
     * Example: ("mssp_id", "u1", "requestCode", 1001) gives one string extra and one int extra.
     */
    private static Intent request(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return intent;
    }

    private static ActivityController<MSSPMainActivity> create(int code, Object... extras) {
        // Grows the array by two and appends the requestCode pair. Example: two extras give four
        // slots, with the key at index 2 and the code at index 3.
        Object[] all = Arrays.copyOf(extras, extras.length + 2);
        all[extras.length] = "requestCode";
        all[extras.length + 1] = code;
        // setup() carries the activity through create, start and resume, but focus is given
        // separately in ready.
        return Robolectric.buildActivity(MSSPMainActivity.class, request(MSSPMainActivity.class, all)).setup();
    }

    private static MSSPMainActivity ready(ActivityController<MSSPMainActivity> controller) {
        // Gives the window focus and drains the main looper, so any work posted during set-up or
        // on focus has run before the test inspects the activity.
        controller.windowFocusChanged(true);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static MSSPMainActivity start(int code, Object... extras) {
        // Kept separate from create so startWithFingerprint can configure the sensor between
        // set-up and focus.
        return ready(create(code, extras));
    }

    private static void assertResult(MSSPMainActivity activity, int resultCode, String code) {
        // Drains first so a finish posted from a callback has happened before the finishing check.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(resultCode, shadowOf(activity).getResultCode());
        assertEquals(code, shadowOf(activity).getResultIntent().getStringExtra("resultCode"));
    }

    private static void activate(String msspId) {
        // Request 1005 carries the activation JSON in ACTIVE_CODE; success is 0000 with the same
        // id echoed under msspID.
        MSSPMainActivity activity = start(1005, "ACTIVE_CODE", "{\"msspId\":\"" + msspId + "\"}");
        assertResult(activity, 1005, "0000");
        assertEquals(msspId, shadowOf(activity).getResultIntent().getStringExtra("msspID"));
    }

    private static void clickNotice() {
        // Presses the positive button of the most recent dialog; the error cases below only report
        // their result after this.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static ShadowActivity.IntentForResult started(MSSPMainActivity activity, Class<?> screen, int request) {
        // Pops the next intent started for a result and checks its target class and request code;
        // the caller passes it back to receiveResult.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(request, next.requestCode);
        return next;
    }

    private static void assertPage(MSSPMainActivity activity, String page) throws Exception {
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/MsspClient/" + page, url);
        // The hash route is stripped before opening the asset, so "index.html#/" checks that
        // MsspClient/index.html exists.
        activity.getAssets().open("MsspClient/" + page.replace("#/", "")).close();
    }

    @Test
    public void signsWithTheLocalCertificate() {
        activate("u1");
        // Both request codes sign with the certificate activated above and echo the id back.
        for (int code : new int[]{1001, 1035}) {
            MSSPMainActivity activity = start(code, "mssp_id", "u1", "SIGN_JOB_ID", "job-7");
            assertResult(activity, code, "0000");
            assertEquals("u1", shadowOf(activity).getResultIntent().getStringExtra("msspID"));
        }
    }

    @Test
    public void noCertificateAndIllegalRequestEndWithTheirCodes() {
        // u2 has no certificate yet, so this must run before activate("u2"); the screen shows a
        // notice and then ends with 2009.
        MSSPMainActivity noCert = start(1001, "mssp_id", "u2", "SIGN_JOB_ID", "job-7");
        clickNotice();
        assertResult(noCert, 1001, "2009");

        activate("u2");
        // The id is now activated, but no SIGN_JOB_ID is given, and the result is 2003.
        MSSPMainActivity noJob = start(1002, "mssp_id", "u2");
        clickNotice();
        assertResult(noJob, 1002, "2003");
    }

    @Test
    public void activatesWithAScannedCode() {
        MSSPMainActivity activity = start(1003);
        // With no extras, request 1003 opens the scanner for a result with request code 304.
        ShadowActivity.IntentForResult scan = started(activity, QRScanActivity.class, 304);
        assertEquals("SCAN_ACTIVECODE", scan.intent.getStringExtra("USE_FLAG"));
        // The scan result is faked: result code 302 and the scanned text under SIGN_JOB_ID, the
        // same extra that scanReturnsTheCodeOrCancels sees the scanner fill; here the text is an
        // activation JSON.
        shadowOf(activity).receiveResult(scan.intent, 302, new Intent().putExtra("SIGN_JOB_ID", "{\"msspId\":\"u3\"}"));
        assertResult(activity, 1003, "0000");
        assertEquals("u3", shadowOf(activity).getResultIntent().getStringExtra("msspID"));
    }

    @Test
    public void pagesRegisterAndSetTheSignature() throws Exception {
        MSSPMainActivity register = start(1014, "USER_NAME", "张三", "ID_CARD_NUMBER", "110101199003070011");
        assertPage(register, "index.html#/");
        // Switches the web page from the index to olduser.html; the idle lets the posted load run.
        register.loadOldUserPage();
        shadowOf(getMainLooper()).idle();
        assertPage(register, "olduser.html");
        register.registerUser();
        assertResult(register, 1014, "0000");
        assertEquals("张三", shadowOf(register).getResultIntent().getStringExtra("userName"));
        assertEquals("110101199003070011", shadowOf(register).getResultIntent().getStringExtra("userIdCardNumber"));
        // Registration itself creates the id, and the signature-setting step below uses it.
        String msspId = shadowOf(register).getResultIntent().getStringExtra("msspID");
        assertFalse(msspId.isEmpty());

        MSSPMainActivity setting = start(1034, "mssp_id", msspId);
        assertPage(setting, "signSetting.html");
        setting.captureSign();
        ShadowActivity.IntentForResult capture = started(setting, CaptureSignActivity.class, 311);
        // The capture result carries no data, yet the assertion below expects a PNG data URL to
        // reach the page through revertScreenCallBack.
        shadowOf(setting).receiveResult(capture.intent, 312, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(setting.webView).getLastLoadedUrl()
                .startsWith("javascript:revertScreenCallBack('data:image/png;base64,"));
        setting.returnSuccess(1034);
        assertResult(setting, 1034, "0000");

        MSSPMainActivity back = start(1007);
        assertPage(back, "index.html#/");
        // Cancelling request 1007 reports E0006.
        back.cancelRequest();
        assertResult(back, 1007, "E0006");
    }

    @Test
    public void backKeyGoesBackInThePagesAndCancelsOnTheFirst() {
        MSSPMainActivity activity = start(1007);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the WebView can go back, the key is used for page history and the screen stays
        // open; once it cannot, the key cancels with the same E0006 as cancelRequest.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertResult(activity, 1007, "E0006");
    }

    @Test
    public void signsDocuments() {
        activate("ENA_e1");
        // Request 1009 signs the document named by DOCU_ID with an activated id and ends with
        // 0000.
        assertResult(start(1009, "mssp_id", "ENA_e1", "DOCU_ID", "DOCU_42"), 1009, "0000");
    }

    private static MSSPMainActivity startWithFingerprint(int code, String msspId) {
        // The sensor is configured after set-up but before ready, so it has hardware and one
        // enrolled finger before the focus and looper work runs.
        ActivityController<MSSPMainActivity> controller = create(code, "mssp_id", msspId);
        ShadowFingerprintManager sensor = Shadow.extract(controller.get().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        MSSPMainActivity activity = ready(controller);
        // Authentication succeeds only if a dialog is showing; otherwise the start is left to
        // finish without a fingerprint.
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            sensor.authenticationSucceeds();
        }
        return activity;
    }

    @Test
    public void fingerprintGuardsOfflineSigningUntilCancelled() {
        activate("u6");
        assertResult(startWithFingerprint(1031, "u6"), 1031, "0000");
        // Clears the latest dialog so the next start's check sees only dialogs that the start
        // itself opens.
        ShadowAlertDialog.reset();
        assertResult(startWithFingerprint(1051, "u6"), 1051, "0000");
        assertResult(startWithFingerprint(1032, "u6"), 1032, "0000");
        ShadowAlertDialog.reset();
        // After the previous starts, this 1051 start opens no dialog at all and still ends with
        // 0000.
        MSSPMainActivity offline = startWithFingerprint(1051, "u6");
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertResult(offline, 1051, "0000");
    }

    @Test
    public void fingerprintWithoutSensorOrKeyEndsWithAnError() throws Exception {
        activate("u7");
        MSSPMainActivity enrolled = startWithFingerprint(1031, "u7");
        assertResult(enrolled, 1031, "0000");
        // The test relies on later screens seeing this same sensor shadow, so turning the hardware
        // off here affects them.
        ShadowFingerprintManager sensor = Shadow.extract(enrolled.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(false);
        for (int code : new int[]{1031, 1051}) {
            MSSPMainActivity noSensor = start(code, "mssp_id", "u7");
            clickNotice();
            // Without a sensor, each request shows a notice and then ends with 2004.
            assertResult(noSensor, code, "2004");
        }
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        // Removes the entry named mytestkey from the platform key store; with a sensor present
        // again, request 1051 then ends with 2002.
        keys.deleteEntry("mytestkey");
        ShadowAlertDialog.reset();
        assertResult(startWithFingerprint(1051, "u7"), 1051, "2002");
    }

    @Test
    public void scanScreenPreparesItsBeep() {
        // Every data source reports empty media info so prepare can complete, and the create
        // listener records each player the scanner makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.buildActivity(QRScanActivity.class, request(QRScanActivity.class, "USE_FLAG", "SCAN_SIGNJOBID")).setup();
        // The first player created during set-up must already be prepared; if no player is
        // created, get(0) throws.
        assertTrue(shadowOf(players.get(0)).isPrepared());
    }

    @Test
    public void scanReturnsTheCodeOrCancels() throws Exception {
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class,
                request(QRScanActivity.class, "USE_FLAG", "SCAN_SIGNJOBID")).setup().get();
        // Relies on the scan screen giving its SurfaceView the id 1; surfaceCreated makes the
        // camera reachable through CameraManager.
        SurfaceView surface = scan.findViewById(1);
        scan.surfaceCreated(surface.getHolder());
        Camera camera = com.google.zxing.camera.CameraManager.get().getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = "{\"type\":\"SignData\",\"id\":\"job-9\"}";
        // The QR is square with a side equal to the preview height, so it fits inside the frame.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height, size.height);
        // The Y plane is width*height bytes and the chroma adds half that, the 3/2 factor of the
        // default NV21 preview format; a 640x480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so only the luminance written below affects decoding.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Luminance is row-major: dark modules are 0, and light modules and the columns
                // past the QR are 255.
                frame[y * size.width + x] = x < qr.getWidth() && qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Decoding may finish on another thread, so the loop sleeps and drains the main looper up
        // to 500 times, about five seconds, until the screen finishes.
        for (int i = 0; i < 500 && !scan.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(302, shadowOf(scan).getResultCode());
        assertEquals(code, shadowOf(scan).getResultIntent().getStringExtra("SIGN_JOB_ID"));

        QRScanActivity cancel = Robolectric.buildActivity(QRScanActivity.class,
                request(QRScanActivity.class, "USE_FLAG", "SCAN_SIGNJOBID")).setup().get();
        cancel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key without a scan ends the scanner with result code 800.
        assertEquals(800, shadowOf(cancel).getResultCode());
    }

    @Test
    public void signatureShotIsProcessedAndStoredOrCancelled() {
        CaptureSignActivity capture = Robolectric.buildActivity(CaptureSignActivity.class,
                request(CaptureSignActivity.class, "KEY_MSSP_ID", "u8")).setup().get();
        capture.surfaceCreated(capture.surfaceHolder);
        // A 320x470 surface is reported before the capture view is clicked; the idle then lets the
        // processed image appear.
        capture.surfaceChanged(capture.surfaceHolder, 0, 320, 470);
        capture.findViewById(0x60000008).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(capture.resultImage.isShown());
        capture.findViewById(0x60000018).performClick();
        assertEquals(312, shadowOf(capture).getResultCode());
        // Result 312 means the picture was stored under KEY_SIGN_IMAGE followed by the id from
        // KEY_MSSP_ID.
        assertFalse(CommonUtil.getSignetValue(capture, "KEY_SIGN_IMAGE" + "u8").isEmpty());

        CaptureSignActivity cancel = Robolectric.buildActivity(CaptureSignActivity.class,
                request(CaptureSignActivity.class, "KEY_MSSP_ID", "u8")).setup().get();
        cancel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key cancels with 313.
        assertEquals(313, shadowOf(cancel).getResultCode());
    }

    @Test
    public void signatureCameraFocusesAsSupportedAndPreviewsAgainAfterAPause() {
        ActivityController<CaptureSignActivity> controller = Robolectric.buildActivity(CaptureSignActivity.class,
                request(CaptureSignActivity.class, "KEY_MSSP_ID", "u8")).setup();
        CaptureSignActivity capture = controller.get();
        ShadowCamera.ShadowParameters parameters = Shadow.extract(capture.camera.getParameters());
        // When auto focus and continuous video are both supported, the screen is expected to
        // choose FOCUS_MODE_AUTO once the surface has a size.
        parameters.setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        capture.surfaceCreated(capture.surfaceHolder);
        capture.surfaceChanged(capture.surfaceHolder, 0, 320, 470);
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, capture.camera.getParameters().getFocusMode());

        // After a pause and resume, the preview must run again on the same holder.
        controller.pause().resume();
        assertTrue(shadowOf(capture.camera).isPreviewing());
        assertEquals(capture.surfaceHolder, shadowOf(capture.camera).getPreviewDisplay());
    }
}
