package cn.org.bjca.signet.main;

import android.content.Intent;
import android.webkit.WebView;

import com.telvario.tpp.util.CommonUtil;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.task.SignDocuTask;

/**
 * Ends a request of MSSPMainActivity that did not succeed: the result intent carries the request
 * code, the error code and its text (E0006 cancelled by the user, E0005 no handwritten signature,
 * the SDK's 2xxx codes). Also starts the signing of a scanned document.
 */
public class MsspResultHelper {
    private final MSSPMainActivity activity;

    public MsspResultHelper(MSSPMainActivity activity) {
        this.activity = activity;
    }

    /** signature, certificate and signJobId go into the intent only when given. */
    public void notifyResult(String signature, String certificate, String signJobId, String errCode, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", requestCode);
        // resultCode holds the error code as a string; the Activity result code is the request
        // code.
        intent.putExtra("resultCode", errCode);
        intent.putExtra("errMsg", message(errCode));
        putIfSet(intent, "signature", signature);
        putIfSet(intent, "certificate", certificate);
        putIfSet(intent, "signJobId", signJobId);
        // The request code doubles as the Activity result code.
        activity.setResult(requestCode, intent);
        activity.finish();
    }

    public void notifyError(String errCode, int requestCode) {
        // The empty strings are not put in, so an error intent carries no signature, certificate
        // or signJobId.
        notifyResult("", "", "", errCode, requestCode);
    }

    public void startDocuSign(String msspId, String docuId, WebView webView, String docuImage, int requestCode) {
        // Hands the whole signing, and the result it reports, to SignDocuTask.
        new SignDocuTask(activity, msspId, docuId, webView, docuImage, requestCode).execute();
    }

    private static void putIfSet(Intent intent, String name, String value) {
        if (!CommonUtil.isEmpty(value)) {
            intent.putExtra(name, value);
        }
    }

    private static String message(String errCode) {
        // E0006 and E0005 have fixed texts; other codes come from SignetConfig.errorMessages, and
        // an unknown code gets an empty text.
        if ("E0006".equals(errCode)) {
            return "用户取消";
        }
        if ("E0005".equals(errCode)) {
            return "未设置手写签名";
        }
        String message = SignetConfig.errorMessages.get(errCode);
        return message != null ? message : "";
    }
}
