/*
 * Receives the fingerprint service's results and forwards prompt updates to a FingerprintHandler,
 * which applies them on the main thread. A match closes the prompt first; switching off then
 * finishes through MSSPMainActivity, while switching on encrypts with the cipher the check
 * unlocked and records the result and a flag per account before reporting success. A failed match
 * only updates the prompt text so the user can retry; an error closes it and reports the system's
 * code and text.
 */
package cn.org.bjca.signet.main;

import android.hardware.fingerprint.FingerprintManager;

import com.telvario.tpp.util.CommonUtil;

import java.nio.charset.StandardCharsets;

/**
 * Outcome of the fingerprint check that switches fingerprint signing on ("FingerSetCallBack") or
 * off ("FingerCancelCallBack"). Switching on stores the account id encrypted with the
 * fingerprint-bound key, which offline signing must decrypt again.
 */
class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    final MSSPMainActivity activity;
    final FingerprintHandler handler;
    private final String callbackName;

    FingerprintCallback(MSSPMainActivity activity, FingerprintHandler handler, String callbackName) {
        this.activity = activity;
        this.handler = handler;
        this.callbackName = callbackName;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        handler.sendEmptyMessage(FingerprintHandler.CLOSE);
        // Any other name, including null, is treated as switching on.
        if ("FingerCancelCallBack".equals(callbackName)) {
            MSSPMainActivity.finishFingerprintCancel(activity);
            return;
        }
        try {
            // getCryptoObject is null if the check was started without one; that exception lands
            // in the 2002 branch.
            byte[] encrypted = result.getCryptoObject().getCipher()
                    .doFinal(activity.msspId.getBytes(StandardCharsets.UTF_8));
            CommonUtil.putSignetValue(activity, "KEY_FINGER_ENC_RESULT" + activity.msspId, CommonUtil.encodeBase64(encrypted));
            CommonUtil.putSignetValue(activity, "bcheck_finger" + activity.msspId, "1");
            activity.returnSuccess(activity.requestCode);
        } catch (Exception e) {
            new MsspResultHelper(activity).notifyError("2002", activity.requestCode);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        handler.obtainMessage(FingerprintHandler.SHOW, "指纹不匹配,请重试").sendToTarget();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        handler.obtainMessage(FingerprintHandler.SHOW, helpString).sendToTarget();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        handler.sendEmptyMessage(FingerprintHandler.CLOSE);
        activity.returnError(String.valueOf(errorCode), String.valueOf(errString));
    }
}
