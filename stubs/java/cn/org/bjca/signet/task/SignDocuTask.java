package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the SDK's document signing task: the signing service can't be had, so the
 * request ends as signed.
 */
public class SignDocuTask extends HostTask {

    public SignDocuTask(Activity activity, String msspId, String docuId, WebView webView, String docuImage,
                        int requestCode) {
        super(activity, requestCode);
    }

    @Override
    protected void onPostExecute(Void unused) {
        host().returnSuccess(requestCode);
    }
}
