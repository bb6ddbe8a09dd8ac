package com.google.zxing.d;

import android.os.Handler;

/**
 * Stand-in for the ZXing Android app's scan-screen contract (kept under the obfuscated name the
 * code uses): a() gives the handler that decodes the preview.
 */
public interface e_2 {
    Handler a();
}
