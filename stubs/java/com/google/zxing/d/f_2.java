package com.google.zxing.d;

import android.app.Activity;

/**
 * Stand-in for the ZXing Android app's inactivity timer (kept under the obfuscated name the code
 * uses). It times nothing: the scan screen stays open until a code is read or the user leaves.
 * a() = shut down.
 */
public final class f_2 {

    public f_2(Activity activity) {
    }

    public void a() {
    }
}
