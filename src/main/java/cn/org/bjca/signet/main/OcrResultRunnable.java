package cn.org.bjca.signet.main;

import cn.org.bjca.signet.SignetConfig;

/**
 * Opens the page to confirm the ID-card data.
 */
class OcrResultRunnable implements Runnable {
    private final MSSPMainActivity activity;

    OcrResultRunnable(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Must run on the main thread, the only thread allowed to use the WebView.
        activity.webView.loadUrl(SignetConfig.getValue("MSSP_CONFIRM_ID_PAGE"));
    }
}
