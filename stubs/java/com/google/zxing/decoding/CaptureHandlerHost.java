package com.google.zxing.decoding;

import android.os.Handler;

/**
 * Stand-in for the ZXing Android app's scan-screen contract: getHandler() gives the handler that
 * decodes the preview.
 */
public interface CaptureHandlerHost {
    Handler getHandler();
}
