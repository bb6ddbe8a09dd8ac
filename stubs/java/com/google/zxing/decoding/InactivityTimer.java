package com.google.zxing.decoding;

import android.app.Activity;

/**
 * Stand-in for the ZXing Android app's inactivity timer. It times nothing: the scan screen stays
 * open until a code is read or the user leaves.
 */
public final class InactivityTimer {

    public InactivityTimer(Activity activity) {
    }

    public void shutdown() {
    }
}
