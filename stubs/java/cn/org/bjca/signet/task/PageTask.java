package cn.org.bjca.signet.task;

import android.app.Activity;
import android.webkit.WebView;

import com.telvario.tpp.util.CommonUtil;

import cn.org.bjca.signet.SignetConfig;

/**
 * Stand-in for the SDK's page task: opens the page for the request (ID-card OCR starts with the
 * camera, allowing three shots).
 */
public class PageTask extends HostTask {
    private final WebView webView;

    public PageTask(Activity activity, WebView webView, int requestCode) {
        super(activity, requestCode);
        this.webView = webView;
    }

    @Override
    protected void onPostExecute(Void unused) {
        switch (requestCode) {
            case 1011:
                webView.loadUrl(SignetConfig.getValue("MSSP_OLDUSER_URL"));
                break;
            case 1015:
                CommonUtil.putSignetValue(activity, "KEY_OCR_CONFIG", "{\"times\":3}");
                host().captureIdCard();
                break;
            case 1034:
                webView.loadUrl(SignetConfig.getValue("MSSP_SIGN_SETTING_PAGE"));
                break;
            case 1037:
                webView.loadUrl(SignetConfig.getValue("MSSP_ENTERPRISE_URL"));
                break;
            default:
                webView.loadUrl(SignetConfig.getValue("MSSP_INDEX_URL"));
        }
    }
}
