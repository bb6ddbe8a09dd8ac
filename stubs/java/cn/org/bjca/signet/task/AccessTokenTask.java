package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the SDK's access-token check: the service can't be had, so the stored token is
 * taken as valid and the request ends.
 */
public class AccessTokenTask extends HostTask {

    public AccessTokenTask(WebView webView, Activity activity, String accessToken, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    protected void onPostExecute(Void unused) {
        host().returnSuccess(requestCode);
    }
}
