/*
 * Two threads share the work: the camera's one-shot preview callback hands each frame to a Handler
 * on a background HandlerThread, where zxing decodes it, and the result comes back as a message on
 * the main looper. A failed decode sends NEXT_FRAME, which re-arms the one-shot callback, so only
 * one frame is decoded at a time. A DECODED message finishes the activity; stop quits the thread
 * and drops pending messages.
 */
package cn.org.bjca.signet.main;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes the scan screen's camera preview: starts the preview, decodes one frame at a time on
 * its own thread, asks for the next frame until a code is read, then returns the text under
 * SIGN_JOB_ID with 302 (both the sign-code and the activation-code scan). Formats null: QR codes.
 */
final class ScanHandler extends Handler implements Camera.PreviewCallback {
    private static final int DECODED = 1;
    private static final int NEXT_FRAME = 2;
    private final QRScanActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("qr-decode");
    private final Handler decoder;

    ScanHandler(QRScanActivity activity, Collection<BarcodeFormat> formats, String charset) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats != null ? formats : EnumSet.of(BarcodeFormat.QR_CODE));
        // With no charset hint, zxing picks the character set itself.
        if (charset != null) {
            hints.put(DecodeHintType.CHARACTER_SET, charset);
        }
        reader.setHints(hints);
        decodeThread.start();
        decoder = new Handler(decodeThread.getLooper());
        Camera camera = CameraManager.get().getCamera();
        camera.startPreview();
        // A one-shot callback rather than a continuous one, so frames do not pile up while one is
        // still decoding.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Read here, before posting, so the decode thread never touches the camera object.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decoder.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        try {
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
            obtainMessage(DECODED, text).sendToTarget();
        } catch (ReaderException e) {
            sendEmptyMessage(NEXT_FRAME);
        } finally {
            // reset clears the state kept by decodeWithState, so each frame starts fresh.
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == NEXT_FRAME) {
            CameraManager.get().getCamera().setOneShotPreviewCallback(this);
            return;
        }
        // Any message other than NEXT_FRAME is taken as a decoded result.
        activity.drawViewfinder();
        Intent intent = new Intent();
        intent.putExtra("SIGN_JOB_ID", (String) message.obj);
        activity.setResult(302, intent);
        activity.finish();
    }

    /** Stops decoding; the screen closes the camera after. */
    void stop() {
        decodeThread.quit();
        // Drops results and re-arm requests already queued, so they do not act after stop.
        removeMessages(DECODED);
        removeMessages(NEXT_FRAME);
        CameraManager.get().getCamera().stopPreview();
    }
}
