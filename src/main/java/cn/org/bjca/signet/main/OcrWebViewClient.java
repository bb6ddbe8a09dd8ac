package cn.org.bjca.signet.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvario.tpp.util.CommonUtil;

import org.json.JSONObject;

import cn.org.bjca.signet.SignetConfig;

/**
 * Hands the result of an ID-card shot to the confirm page once it has loaded: name, ID number, and
 * whether another shot is still allowed (currentTimes of ocrTimes taken).
 */
class OcrWebViewClient extends WebViewClient {
    private final MSSPMainActivity activity;
    private final int ocrTimes;
    private final int currentTimes;

    OcrWebViewClient(MSSPMainActivity activity, int ocrTimes, int currentTimes) {
        this.activity = activity;
        this.ocrTimes = ocrTimes;
        this.currentTimes = currentTimes;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every page this client loads, so a reload sends the data again.
        super.onPageFinished(view, url);
        String name = CommonUtil.getSessionValue(activity, "KEY_USER_NAME_INFO");
        String idNumber = CommonUtil.getSessionValue(activity, "KEY_USER_IDNUM_INFO");
        // JSON quoting keeps quotes or backslashes in a name from breaking the JavaScript call.
        // The last argument is true while another shot is allowed: 1 of 3 taken gives true, 3 of 3
        // gives false.
        view.loadUrl("javascript:" + SignetConfig.getValue("GETUSERBASEINFOCALLBACK") + "(" + JSONObject.quote(name)
                + "," + JSONObject.quote(idNumber) + "," + (currentTimes < ocrTimes) + ")");
    }
}
