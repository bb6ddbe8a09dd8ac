/*
 * Loads the URL it was built with into the main screen's WebView when run; the URL is used as
 * given, unchecked.
 */
package cn.org.bjca.signet.main;

/**
 * Opens the registration page of an enterprise.
 */
class EnterprisePageRunnable implements Runnable {
    private final MSSPMainActivity activity;
    private final String url;

    EnterprisePageRunnable(MSSPMainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(url);
    }
}
