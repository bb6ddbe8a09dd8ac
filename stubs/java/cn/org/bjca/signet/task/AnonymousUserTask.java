package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the SDK's anonymous-user task: activates the caller's user id on this device.
 */
public class AnonymousUserTask extends HostTask {
    private final String userId;

    public AnonymousUserTask(Activity activity, String userId, String authCode, WebView webView, int requestCode) {
        super(activity, requestCode);
        this.userId = userId;
    }

    @Override
    protected void onPostExecute(Void unused) {
        ActivateTask.activate(activity, userId);
        host().returnSuccess(requestCode);
    }
}
