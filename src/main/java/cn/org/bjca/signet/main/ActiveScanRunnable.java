package cn.org.bjca.signet.main;

import cn.org.bjca.signet.SignetConfig;

/**
 * Shows the activation page behind the scanner while an activation code is scanned.
 */
class ActiveScanRunnable implements Runnable {
    private final MSSPMainActivity activity;

    ActiveScanRunnable(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Must run on the main thread, the only thread allowed to use the WebView.
        activity.webView.loadUrl(SignetConfig.getValue("MSSP_ACTIVE_PAGE_NO_PIN"));
    }
}
