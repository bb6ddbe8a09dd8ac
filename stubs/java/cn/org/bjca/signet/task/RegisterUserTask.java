package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

import com.telvario.tpp.util.CommonUtil;

import java.util.UUID;

import cn.org.bjca.signet.helper.bean.EnterpriseInfo;
import cn.org.bjca.signet.helper.bean.UserInfo;

/**
 * Stand-in for the SDK's registration task: registers and activates a new account on this
 * device at once (enterprise accounts start with "ENA_") and keeps the user's name and ID number
 * it is given.
 */
public class RegisterUserTask extends HostTask {
    private final UserInfo userInfo;
    private final EnterpriseInfo enterpriseInfo;

    public RegisterUserTask(Activity activity, WebView webView, UserInfo userInfo, int requestCode) {
        this(activity, webView, userInfo, null, requestCode);
    }

    public RegisterUserTask(Activity activity, WebView webView, UserInfo userInfo,
                            EnterpriseInfo enterpriseInfo, int requestCode) {
        super(activity, requestCode);
        this.userInfo = userInfo;
        this.enterpriseInfo = enterpriseInfo;
    }

    @Override
    protected void onPostExecute(Void unused) {
        CommonUtil.putSessionValue(activity, "KEY_USER_NAME_INFO", userInfo.getUserName());
        CommonUtil.putSessionValue(activity, "KEY_USER_IDNUM_INFO", userInfo.getIdCardNumber());
        ActivateTask.activate(activity, (enterpriseInfo != null ? "ENA_" : "") + UUID.randomUUID());
        host().returnSuccess(requestCode);
    }
}
