/*
 * Carries the parameters of one offline signing until the fingerprint matches, then passes them
 * unchanged to OfflineSigner.sign. On a match it closes the prompt, decrypts the value saved under
 * KEY_FINGER_ENC_RESULT plus the account id with the given cipher, and compares it with that id.
 * Failure, help and error reports are inherited from FingerprintCallback.
 */
package cn.org.bjca.signet.main;

import android.hardware.fingerprint.FingerprintManager;

import com.telvario.tpp.util.CommonUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import cn.org.bjca.signet.offline.OfflineSigner;

/**
 * Outcome of the fingerprint check before an offline signing: the key the fingerprint unlocks
 * must give back the account id stored when fingerprint was switched on, else the signing ends
 * with 2002.
 */
class OfflineFingerprintCallback extends FingerprintCallback {
    private final MsspResultHelper resultHelper;
    private final Cipher decryptCipher;
    private final String msspId;
    private final String signPolicy;
    private final String hashPolicy;
    private final String signType;
    private final String dataType;
    private final String text;

    OfflineFingerprintCallback(MsspResultHelper resultHelper, OfflineFingerprintHandler handler,
                               MSSPMainActivity activity, Cipher decryptCipher, String msspId, String signPolicy,
                               String hashPolicy, String signType, String dataType, String text) {
        // No callback name is needed, since the success handling that reads it is overridden here.
        super(activity, handler, null);
        this.resultHelper = resultHelper;
        this.decryptCipher = decryptCipher;
        this.msspId = msspId;
        this.signPolicy = signPolicy;
        this.hashPolicy = hashPolicy;
        this.signType = signType;
        this.dataType = dataType;
        this.text = text;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        handler.sendEmptyMessage(FingerprintHandler.CLOSE);
        String decrypted;
        try {
            decrypted = new String(decryptCipher.doFinal(CommonUtil.decodeBase64(
                    CommonUtil.getSignetValue(activity, "KEY_FINGER_ENC_RESULT" + msspId))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception while reading, decoding or decrypting leaves null, which cannot equal
            // the id, so the signing ends with 2002.
            decrypted = null;
        }
        if (msspId.equals(decrypted)) {
            OfflineSigner.sign(activity, msspId, signPolicy, hashPolicy, signType, dataType, text);
        } else {
            resultHelper.notifyError("2002", activity.requestCode);
        }
    }
}
