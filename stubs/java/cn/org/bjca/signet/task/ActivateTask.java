package cn.org.bjca.signet.task;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.telvario.tpp.util.CommonUtil;

import java.util.UUID;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.helper.bean.ActiveInfo;

/**
 * Stand-in for the SDK's activation task. Where the service would issue a certificate, it records
 * the account on this device with a fresh token and certificate serial; a code without an
 * account fails with 2007.
 */
public class ActivateTask extends HostTask {
    private final ActiveInfo info;

    public ActivateTask(Activity activity, ActiveInfo info, int requestCode, WebView webView) {
        super(activity, requestCode);
        this.info = info;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (info == null || CommonUtil.isEmpty(info.getMsspId())) {
            host().returnError("2007", SignetConfig.errorMessages.get("2007"));
            return;
        }
        activate(activity, info.getMsspId());
        host().returnSuccess(requestCode);
    }

    static void activate(Context context, String msspId) {
        CommonUtil.putSignetValue(context, "KEY_MSSP_ID", msspId);
        CommonUtil.putSignetValue(context, "KEY_ACCESS_TOKEN" + msspId, UUID.randomUUID().toString());
        CommonUtil.putSignetValue(context, "KEY_SIGN_CERT" + msspId, UUID.randomUUID().toString());
    }
}
