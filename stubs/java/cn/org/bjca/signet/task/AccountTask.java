package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the SDK's account task: the service's account data can't be had, so the request
 * ends with what this device holds.
 */
public class AccountTask extends HostTask {

    public AccountTask(Activity activity, String msspId, int requestCode, WebView webView) {
        super(activity, requestCode);
    }

    @Override
    protected void onPostExecute(Void unused) {
        host().returnSuccess(requestCode);
    }
}
