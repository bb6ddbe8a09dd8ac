package cn.org.bjca.signet.main;

/**
 * Hands the page the stored handwritten signature (a data: URL) through its callback.
 */
class RevertScreenRunnable implements Runnable {
    private final MSSPMainActivity activity;
    private final String callbackName;
    private final String dataUrl;

    RevertScreenRunnable(MSSPMainActivity activity, String callbackName, String dataUrl) {
        this.activity = activity;
        this.callbackName = callbackName;
        this.dataUrl = dataUrl;
    }

    @Override
    public void run() {
        // Passes the data URL as one single-quoted JavaScript string; must run on the main thread.
        activity.webView.loadUrl("javascript:" + callbackName + "('" + dataUrl + "')");
    }
}
