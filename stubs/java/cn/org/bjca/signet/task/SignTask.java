package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;

import cn.org.bjca.signet.helper.bean.SignDataInfos;

/**
 * Stand-in for the SDK's signing task (data, group or enterprise document): the signing service
 * can't be had, so the request ends as signed.
 */
public class SignTask extends HostTask {

    public SignTask(boolean silent, String msspId, Activity activity, String accessToken, String signJobId,
                    int requestCode, WebView webView, List<SignDataInfos> signInfos, String signPolicy,
                    String typeData, String typeSign, String memo, String groupId) {
        super(activity, requestCode);
    }

    @Override
    protected void onPostExecute(Void unused) {
        host().returnSuccess(requestCode);
    }
}
