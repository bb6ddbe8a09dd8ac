/*
 * Hosts a WebView-based client for a signing service and runs each flow the calling app picks with
 * a numeric "requestCode" extra. onCreate builds the layout, finds the WebView, fills the shared
 * SignetConfig error and URL tables, reads the service address from an asset and initialises
 * device and environment state. On the first window focus, StartupTask is given this activity as
 * its ReadyListener. onReady then reads the intent extras, exposes the activity to page JavaScript
 * as "signet" and sends each request code to a task, dialog, QR scanner or fingerprint check.
 * Child-activity results come back through onActivityResult, and the caller gets its answer
 * through setResult in returnSuccess, returnError or finishFingerprintCancel.
 */
package cn.org.bjca.signet.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.telvario.tpp.util.CommonUtil;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetHost;
import cn.org.bjca.signet.config.ServerConfig;
import cn.org.bjca.signet.core.util.AppUtil;
import cn.org.bjca.signet.core.util.DeviceInfoHolder;
import cn.org.bjca.signet.core.util.DialogUtil;
import cn.org.bjca.signet.env.EnvInitializer;
import cn.org.bjca.signet.helper.bean.ActiveInfo;
import cn.org.bjca.signet.helper.bean.EnterpriseInfo;
import cn.org.bjca.signet.helper.bean.OcrConfig;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.bean.SignJobInfo;
import cn.org.bjca.signet.helper.bean.UserInfo;
import cn.org.bjca.signet.listener.ReadyListener;
import cn.org.bjca.signet.offline.OfflineSigner;
import cn.org.bjca.signet.task.AccessTokenTask;
import cn.org.bjca.signet.task.AccountTask;
import cn.org.bjca.signet.task.ActivateTask;
import cn.org.bjca.signet.task.AnonymousUserTask;
import cn.org.bjca.signet.task.MsspTask;
import cn.org.bjca.signet.task.PageTask;
import cn.org.bjca.signet.task.RegisterUserTask;
import cn.org.bjca.signet.task.SignDocuTask;
import cn.org.bjca.signet.task.SignTask;
import cn.org.bjca.signet.task.StartupTask;
import cn.org.bjca.signet.task.UploadSignImageTask;
import cn.org.bjca.signet.widget.FingerprintDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Lint API-level checks are silenced for the whole class; startFingerprint does its own
 * Build.VERSION check before it touches FingerprintManager.
 */
@SuppressLint({"NewApi"})
public class MSSPMainActivity extends Activity implements ReadyListener, SignetHost {

    // Set from the DOCU_ID extra in cases 1009 and 1042, or from a scanned SignDocu job;
    // signDocument reads it and branches on its "ENDOCG_" prefix.
    private String docuId;
    // Holds the AndroidKeyStore handle opened in startFingerprint; the store is reloaded before
    // the key is read back.
    private KeyStore keyStore;
    private ViewGroup rootView;
    // Comes from the SIGN_ADD_SIGN_INFOS extra and is only forwarded by signWithGroupInfo.
    private List<SignDataInfos> signAddSignInfos;
    // userName, idCardType and idCardNumber come from the caller's extras and are copied into
    // UserInfo by registerUser and registerEnterpriseUser.
    private String userName;
    private String idCardType;
    private String idCardNumber;
    private String enterpriseNumber;
    // These four group settings are read in onReady and passed unchanged to SignTask by
    // signWithGroupInfo.
    private String signGroupTypeData;
    private String signGroupTypeSign;
    private String signGroupPolicy;
    private String signGroupMemo;
    // Also used as the fallback for signJobId, and passed as SignTask's last argument by
    // signWithGroupId.
    private String signGroupId;
    // Read from DOCU_IMAGE in cases 1009 and 1042 and handed to SignDocuTask in signDocument.
    private String docuImage;
    // Set in onReady and null before it; it suffixes most stored keys, such as KEY_ACCESS_TOKEN,
    // KEY_SIGN_IMAGE and KEY_FINGER_IV, and an "ENA_" prefix lifts the handwritten-signature
    // requirement.
    String msspId;
    private FingerprintManager fingerprintManager;
    // Copied from the APP_ID extra and persisted under KEY_APP_ID in onReady.
    private String appId = null;
    // Filled only when a requestCode extra was present, from SIGN_JOB_ID or else SIGN_GROUP_ID.
    private String signJobId = null;
    // The WebView child found in onCreate; it stays null if the layout has none, and onKeyDown
    // checks for that.
    WebView webView;
    // -1 means the caller sent no requestCode extra; error results use this value as the Activity
    // result code.
    int requestCode = -1;
    // Turned on only by case 1003 and forwarded as FLAG_EXIT to every later QR scan, including
    // scanSignJob.
    private boolean exitFlag = false;
    // Read only for request code 1005, as JSON for ActiveInfo.
    private String activeCode = null;
    // Ensures StartupTask runs once even though window focus can be gained many times.
    private boolean focusHandled = false;
    // Replaced by the IV of the encrypting cipher in startFingerprint.
    private byte[] fingerprintIv = new byte[1];

    // The first blocks are independent checks, and the chain that starts at the OCR test picks at
    // most one of: OCR resume, sign-image upload, sign-image error, or the QR scanner results.
    @Override
    protected void onActivityResult(int request, int result, Intent intent) {

        // For request 200003, result 200006 reloads the old-user page when the flow is 1011 and
        // otherwise reports E0006; result 200005 refreshes the access token.
        if (request == 200003) {
            if (result == 200006) {
                if (this.requestCode == 1011) {
                    this.webView.loadUrl(SignetConfig.getValue("MSSP_OLDUSER_URL"));
                } else {
                    new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
                }
            }
            if (result == 200005) {
                // The token key is built from the id saved under KEY_MSSP_ID, not from the msspId
                // field.
                new AccessTokenTask(this.webView, this, CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + CommonUtil.getSignetValue(this, "KEY_MSSP_ID")), this.requestCode).execute();
            }
        }
        // Requests 314 (captureIdCard) and 307 share handling: 309 reports E0006, 330 aborts
        // through AppUtil.handleAbort, 308 resumes OCR below.
        if ((request == 307 || request == 314) && result == 309) {
            new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
        }
        if ((request == 307 || request == 314) && result == 330) {
            AppUtil.handleAbort(this);
        }
        if (request == 200003 && result == 331) {
            AppUtil.handleAbort(this);
        }
        if ((request == 307 || request == 314) && result == 308) {
            // The allowed attempts come from the stored OcrConfig, and the current count comes
            // from the session value that onCreate seeds with "0" and captureIdCard rewrites as a
            // plain integer.
            int ocrTimes = CommonUtil.fromJson(CommonUtil.getSignetValue(this, "KEY_OCR_CONFIG"), OcrConfig.class).getTimes();
            int currentTimes = Integer.parseInt(CommonUtil.getSessionValue(this, "KEY_OCR_CURRENT_TIME"));
            // The client gets both counts first; posting OcrResultRunnable then runs it on the
            // WebView's thread after the current work.
            this.webView.setWebViewClient(new OcrWebViewClient(this, ocrTimes, currentTimes));
            this.webView.post(new OcrResultRunnable(this));
        } else if (request == 311 && result == 312) {
            // Request 311 comes from captureSign: 312 uploads the image stored under
            // KEY_SIGN_IMAGE plus msspId, and 313 reports E0005.
            new UploadSignImageTask(this, this.msspId, CommonUtil.getSignetValue(this, "KEY_SIGN_IMAGE" + this.msspId), this.requestCode).execute();
        } else if (request == 311 && result == 313) {
            new MsspResultHelper(this).notifyError("E0005", this.requestCode);
        } else {
            // Both scanners, 304 for activation and 301 for sign jobs, report E0006 when they
            // return 800.
            if ((request == 304 || request == 301) && result == 800) {
                new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
            }
            if (request == 304 && result == 302) {
                // The activation scanner returns its JSON in the SIGN_JOB_ID extra, which is
                // parsed into ActiveInfo for ActivateTask.
                new ActivateTask(this, CommonUtil.fromJson(intent.getStringExtra("SIGN_JOB_ID"), ActiveInfo.class), this.requestCode, this.webView).execute();
            }
            if (request == 301 && result == 302) {
                String signCode = intent.getStringExtra("SIGN_JOB_ID");
                // A scanned sign code is either a document or a data signing job
                try {
                    // A parse failure, a null type or any other exception lands in the catch and
                    // shows the invalid-code alert; type matching ignores case, so "signdocu"
                    // counts as SignDocu.
                    SignJobInfo signJobInfo = CommonUtil.fromJson(signCode, SignJobInfo.class);
                    if (signJobInfo.getType().equalsIgnoreCase("SignDocu")) {
                        // Document signing needs a stored handwritten signature unless msspId
                        // starts with "ENA_"; otherwise the alert's listener takes over.
                        if (!this.msspId.startsWith("ENA_") && CommonUtil.isEmpty(CommonUtil.getSignetValue(this, "KEY_SIGN_IMAGE" + this.msspId))) {
                            DialogUtil.showAlert(this, "提示", "签署文档请先设置手写签名", "确认", new SignImageRequiredListener(this));
                        } else {
                            this.docuId = signJobInfo.getId();
                            // "ENDOCG_" ids go through SignTask like data jobs, with the id as the
                            // last argument, and any other document id goes to
                            // MsspResultHelper.startDocuSign.
                            if (this.docuId.startsWith("ENDOCG_")) {
                                new SignTask(false, this.msspId, this, CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + this.msspId), null, this.requestCode, this.webView, null, "", "", "", "", this.docuId).execute();
                            } else {
                                new MsspResultHelper(this).startDocuSign(this.msspId, this.docuId, this.webView, "", this.requestCode);
                            }
                        }
                    } else if (!signJobInfo.getType().equalsIgnoreCase("SignData") && !signJobInfo.getType().equalsIgnoreCase("SignDocu")) {
                        // SignDocu is handled above, so only SignData reaches the else branch,
                        // where the job id is passed both as the job and as the last argument.
                        DialogUtil.showAlert(this, "提示", "签名码不正确", "确认", new InvalidSignCodeListener(this));
                    } else {
                        String jobId = signJobInfo.getId();
                        new SignTask(false, this.msspId, this, CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + this.msspId), jobId, this.requestCode, this.webView, null, "", "", "", "", jobId).execute();
                    }
                } catch (Exception e) {
                    DialogUtil.showAlert(this, "提示", "签名码不正确", "确认", new InvalidSignCodeListener(this));
                }
            }
            // A scanner error (303) is reported with QR_ERR_TYPE as the error code and the current
            // signJobId, except when requestCode is 0.
            if ((request == 301 || request == 304) && result == 303 && this.requestCode != 0) {
                String errorType = intent.getStringExtra("QR_ERR_TYPE");
                new MsspResultHelper(this).notifyResult("", "", this.signJobId, errorType, this.requestCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout must be set first so the WebView can be found; if there are several WebView
        // children, the loop keeps the last one.
        super.onCreate(bundle);
        this.rootView = new MainLayout(this);
        setContentView(this.rootView);
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if ((viewGroup.getChildAt(i) instanceof WebView)) {
                    this.webView = (WebView) viewGroup.getChildAt(i);
                }
            }
        }
        // Error codes are string keys in the shared static table; for example, notifyError("2002")
        // elsewhere uses the "2002" entry.
        SignetConfig.errorMessages.put("2001", "实例化异常");
        SignetConfig.errorMessages.put("2002", "客户端计算错误");
        SignetConfig.errorMessages.put("2003", "参数错误");
        SignetConfig.errorMessages.put("2004", "获取设备信息错误");
        SignetConfig.errorMessages.put("2005", "证书错误");
        SignetConfig.errorMessages.put("2006", "页面JS调用原生库异常");
        SignetConfig.errorMessages.put("2007", "用户激活错误");
        SignetConfig.errorMessages.put("2008", "证书申请错误");
        SignetConfig.errorMessages.put("2009", "读取证书错误");
        SignetConfig.errorMessages.put("2010", "证书解析错误");
        // Local page addresses inside the app's assets; keys such as MSSP_OLDUSER_URL are the ones
        // later passed to SignetConfig.getValue.
        SignetConfig.urlMap.put("MSSP_OLDUSER_URL", "file:///android_asset/MsspClient/olduser.html");
        SignetConfig.urlMap.put("MSSP_INDEX_URL", "file:///android_asset/MsspClient/index.html#/");
        SignetConfig.urlMap.put("MSSP_ENTERPRISE_URL", "file:///android_asset/MsspClient/olduseren.html");
        SignetConfig.urlMap.put("MSSP_ACTIVE_PAGE_PIN", "file:///android_asset/MsspClient/active_pin.html");
        SignetConfig.urlMap.put("MSSP_ACTIVE_PAGE_NO_PIN", "file:///android_asset/MsspClient/active_nopin.html");
        SignetConfig.urlMap.put("MSSP_INPUT_PHONE_PAGE", "file:///android_asset/MsspClient/inputPhoneNum.html");
        SignetConfig.urlMap.put("MSSP_SIGN_SETTING_PAGE", "file:///android_asset/MsspClient/signSetting.html");
        SignetConfig.urlMap.put("MSSP_CONFIRM_ID_PAGE", "file:///android_asset/MsspClient/confirmID.html");
        // Relative server paths follow, then the JavaScript callback names, of which
        // REVERTSCREENCALLBACK is read by revertScreen.
        SignetConfig.urlMap.put("USERREG", "m/userreg");
        SignetConfig.urlMap.put("USERACTIVE", "m/useractive");
        SignetConfig.urlMap.put("USERREQCERT", "m/reqcert");
        SignetConfig.urlMap.put("USERREACTIVE", "m/reactive");
        SignetConfig.urlMap.put("GETDOCULIST", "m/getdoculist");
        SignetConfig.urlMap.put("GETDEVICELIST", "m/getdevicelist");
        SignetConfig.urlMap.put("GETDOCUNUMBER", "m/welcome");
        SignetConfig.urlMap.put("INITMETHOD", "initMethod");
        SignetConfig.urlMap.put("REGIESTCALLBACK", "userRegiestCallBack");
        SignetConfig.urlMap.put("ACTIVECALLBACK", "userActiveCallBack");
        SignetConfig.urlMap.put("REQCERTCALLBACK", "userRequestCertCallBack");
        SignetConfig.urlMap.put("REACTIVECALLBACK", "userReActiveCallBack");
        SignetConfig.urlMap.put("GETDEVICELISTCALLBACK", "userGetDeviceListCallBack");
        SignetConfig.urlMap.put("GETUSERBASEINFOCALLBACK", "getUserBaseInfoCallBack");
        SignetConfig.urlMap.put("GETUSERDEVINFOCALLBACK", "getUserDevInfoCallBack");
        SignetConfig.urlMap.put("SCANACTIVECALLBACK", "scanActiveCallBack");
        SignetConfig.urlMap.put("REVERTSCREENCALLBACK", "revertScreenCallBack");
        SignetConfig.urlMap.put("USERENCPINCALLBACK", "userEncPinCallBack");
        // The service address comes from the bundled signet_config.json
        StringBuilder sb = new StringBuilder();
        // The asset is read line by line and joined without newlines into one JSON string; an
        // IOException is only printed, and parsing still goes ahead with whatever was read.
        try {
            AssetManager assets = getAssets();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open("signet_config.json")));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the serviceUrl field of the parsed ServerConfig is kept, under SERVICE_URL.
        SignetConfig.urlMap.put("SERVICE_URL", CommonUtil.fromJson(sb.toString(), ServerConfig.class).getServiceUrl());
        try {
            // Any failure while collecting device info is swallowed, so DeviceInfoHolder.set is
            // simply not called.
            DeviceInfoHolder.set(AppUtil.getDeviceInfo(this));
        } catch (Exception e) {
        }
        EnvInitializer.init(this);
        // requestCode is read here and again in onReady, so the field holds the caller's code
        // before StartupTask starts.
        this.requestCode = getIntent().getIntExtra("requestCode", -1);
        // Each new activity starts the OCR attempt counter at "0".
        CommonUtil.putSessionValue(this, "KEY_OCR_CURRENT_TIME", "0");
    }

    // Creates an AES/CBC/PKCS7 key under the "mytestkey" alias that needs user authentication,
    // builds an encrypting cipher, then shows the fingerprint dialog and authenticates with it;
    // callbackName goes to FingerprintCallback ("FingerSetCallBack" for 1031,
    // "FingerCancelCallBack" for 1032).
    private void startFingerprint(String callbackName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DialogUtil.showAlert(this, "提示", "设备不支持指纹", "确定", new FingerprintUnsupportedListener(this));
            return;
        }
        this.fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (this.fingerprintManager.isHardwareDetected()) {
            Log.d("fingertest-key", "LocalAndroidKeyStore生成加密密钥...");
            try {
                // Generating under an existing alias replaces the old key, so each call also makes
                // earlier IVs useless; a generation failure is only logged, and the next block
                // still tries to read the alias.
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                this.keyStore.load(null);
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("mytestkey",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                builder.setUserAuthenticationRequired(true);
                builder.setBlockModes("CBC");
                builder.setEncryptionPaddings("PKCS7Padding");
                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
                Log.d("fingertest-key", "LocalAndroidKeyStore生成加密密钥成功");
            } catch (Exception e) {
                Log.d("fingertest-key", "LocalAndroidKeyStore生成加密密钥失败");
                e.printStackTrace();
            }
            FingerprintManager.CryptoObject cryptoObject = null;
            try {
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.keyStore.load(null);
                SecretKey secretKey = (SecretKey) this.keyStore.getKey("mytestkey", null);
                // Starting ENCRYPT_MODE makes the cipher pick a fresh random IV, which is stored
                // for decryption in case 1051.
                Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
                this.fingerprintIv = encryptCipher.getIV();
                // The IV is kept so offline signing can decrypt later
                CommonUtil.putSignetValue(this, "KEY_FINGER_IV" + this.msspId, CommonUtil.encodeBase64(this.fingerprintIv));
                cryptoObject = new FingerprintManager.CryptoObject(encryptCipher);
                // A missing key and any exception both end in error 2002, and no dialog is shown.
                if (secretKey == null) {
                    new MsspResultHelper(this).notifyError("2002", this.requestCode);
                    return;
                }
            } catch (Exception e) {
                new MsspResultHelper(this).notifyError("2002", this.requestCode);
                return;
            }
            // The dialog is shown before authenticate; FingerprintHandler receives callbacks as
            // the Handler argument and controls the dialog, with no cancellation signal and flags
            // 0.
            FingerprintDialog.Builder dialogBuilder = new FingerprintDialog.Builder(this);
            FingerprintDialog fingerprintDialog = dialogBuilder.build();
            DialogUtil.showDialog(this, dialogBuilder);
            FingerprintHandler fingerprintHandler = new FingerprintHandler(this, fingerprintDialog, dialogBuilder);
            this.fingerprintManager.authenticate(cryptoObject, null, 0, new FingerprintCallback(this, fingerprintHandler, callbackName), fingerprintHandler);
        } else {
            DialogUtil.showAlert(this, "提示", "设备不支持指纹", "确定", new FingerprintUnsupportedListener(this));
        }
    }

    // Turns fingerprint checking off by writing "0" to bcheck_finger, so case 1051 then signs
    // without a prompt, clears the stored encryption result, and finishes with resultCode "0000".
    static void finishFingerprintCancel(MSSPMainActivity activity) {
        CommonUtil.putSignetValue(activity, "bcheck_finger" + activity.msspId, "0");
        CommonUtil.putSignetValue(activity, "KEY_FINGER_ENC_RESULT" + activity.msspId, "");
        Intent intent = new Intent();
        intent.putExtra("requestCode", activity.requestCode);
        intent.putExtra("resultCode", "0000");
        intent.putExtra("errMsg", "指纹取消成功");
        // The Activity result code is the request code itself, so a 1032 flow returns 1032.
        activity.setResult(activity.requestCode, intent);
        activity.finish();
    }

    @Override
    public final void onReady() {
        Intent intent = getIntent();
        // Read again from the intent, because the caller's extras are the source for every flow.
        this.requestCode = intent.getIntExtra("requestCode", -1);
        if (this.requestCode == 1005) {
            this.activeCode = intent.getStringExtra("ACTIVE_CODE");
        }
        AppUtil.initWebView(this.webView, this);
        // Page JavaScript can reach the @JavascriptInterface methods under the name "signet"; on
        // API 17 and above, methods without that annotation, such as returnError or signDocument,
        // are not exposed.
        this.webView.addJavascriptInterface(this, "signet");
        this.appId = intent.getStringExtra("APP_ID");
        // The app id is persisted even when the extra is absent.
        CommonUtil.putSignetValue(this, "KEY_APP_ID", this.appId);
        this.msspId = intent.getStringExtra("mssp_id");
        this.userName = intent.getStringExtra("USER_NAME");
        this.idCardType = intent.getStringExtra("ID_CARD_TYPE");
        this.idCardNumber = intent.getStringExtra("ID_CARD_NUMBER");
        this.enterpriseNumber = intent.getStringExtra("ENTERPRISE_NUMBER");
        this.signGroupTypeData = intent.getStringExtra("SIGN_GROUP_TYPE_DATA");
        this.signGroupTypeSign = intent.getStringExtra("SIGN_GROUP_TYPE_SIGN");
        this.signGroupPolicy = intent.getStringExtra("SIGN_GROUP_POLICY");
        this.signGroupMemo = intent.getStringExtra("SIGN_GROUP_MEMO");
        this.signAddSignInfos = (List) intent.getSerializableExtra("SIGN_ADD_SIGN_INFOS");
        this.signGroupId = intent.getStringExtra("SIGN_GROUP_ID");
        // SIGN_GROUP_ID serves as the job id when no SIGN_JOB_ID is given.
        if (this.requestCode != -1) {
            this.signJobId = intent.getStringExtra("SIGN_JOB_ID");
            if (CommonUtil.isEmpty(this.signJobId)) {
                this.signJobId = intent.getStringExtra("SIGN_GROUP_ID");
            }
        }
        // Access tokens are stored per user, keyed by KEY_ACCESS_TOKEN plus msspId.
        String accessToken = CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + this.msspId);
        // Each request code passed by the caller starts its own flow
        switch (this.requestCode) {
            // All four codes need a local certificate; 1001 and 1002 also need a job id, while
            // 1035 and 1036 do not. For example, 1001 with an empty job id shows the
            // illegal-request alert.
            case 1001:
            case 1002:
            case 1035:
            case 1036:
                if (!CommonUtil.hasCert(this.msspId, this)) {
                    DialogUtil.showAlert(this, "提示", "本地无证书", "确认", new SignNoCertListener(this));
                    return;
                } else if ((this.requestCode == 1002 || this.requestCode == 1001) && !CommonUtil.isEmpty(this.signJobId)) {
                    new MsspTask(this, this.msspId, this.requestCode).execute();
                    return;
                } else if (this.requestCode == 1035 || this.requestCode == 1036) {
                    new MsspTask(this, this.msspId, this.requestCode).execute();
                    return;
                } else {
                    DialogUtil.showAlert(this, "提示", "非法请求", "确认", new IllegalSignRequestListener(this));
                    return;
                }
            // Posts ActiveScanRunnable, then opens the scanner for an activation code; its result
            // arrives as request 304 in onActivityResult.
            case 1003:
                this.webView.post(new ActiveScanRunnable(this));
                this.exitFlag = true;
                Intent scanIntent = new Intent();
                scanIntent.putExtra("USE_FLAG", "SCAN_ACTIVECODE");
                scanIntent.putExtra("FLAG_EXIT", this.exitFlag);
                scanIntent.putExtra("REQUEST_CODE", this.requestCode);
                scanIntent.setClass(this, QRScanActivity.class);
                startActivityForResult(scanIntent, 304);
                return;
            // MsspTask runs only when both a token and a certificate exist; every other case loads
            // the old-user page.
            case 1004:
                if (CommonUtil.isEmpty(accessToken)) {
                    this.webView.loadUrl(SignetConfig.getValue("MSSP_OLDUSER_URL"));
                    return;
                } else if (CommonUtil.hasCert(this.msspId, this)) {
                    new MsspTask(this, this.msspId, this.requestCode).execute();
                    return;
                } else {
                    this.webView.loadUrl(SignetConfig.getValue("MSSP_OLDUSER_URL"));
                    return;
                }
            // With no ACTIVE_CODE extra only a toast is shown, and the activity stays open.
            case 1005:
                if (CommonUtil.isEmpty(this.activeCode)) {
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    new ActivateTask(this, CommonUtil.fromJson(this.activeCode, ActiveInfo.class), this.requestCode, this.webView).execute();
                    return;
                }
            // These page-driven flows are all handed to PageTask together with the WebView.
            case 1007:
            case 1011:
            case 1012:
            case 1014:
            case 1015:
            case 1034:
            case 1037:
                new PageTask(this, this.webView, this.requestCode).execute();
                return;
            // Has the same outcome as 1004, written as a single condition.
            case 1008:
                if (CommonUtil.isEmpty(accessToken) || !CommonUtil.hasCert(this.msspId, this)) {
                    this.webView.loadUrl(SignetConfig.getValue("MSSP_OLDUSER_URL"));
                    return;
                } else {
                    new MsspTask(this, this.msspId, this.requestCode).execute();
                    return;
                }
            // Checks run in order: handwritten signature (skipped for "ENA_" ids), certificate,
            // then id prefix. For example, "DOCU_7" with both present runs MsspTask, and "X1"
            // shows the illegal-request alert.
            case 1009:
                this.docuId = getIntent().getStringExtra("DOCU_ID");
                this.docuImage = getIntent().getStringExtra("DOCU_IMAGE");
                String signImage = CommonUtil.getSignetValue(this, "KEY_SIGN_IMAGE" + this.msspId);
                if (!this.msspId.startsWith("ENA_") && CommonUtil.isEmpty(signImage)) {
                    DialogUtil.showAlert(this, "提示", "请先设置手写签名", "确定", new DocuSignImageRequiredListener(this));
                } else if (CommonUtil.hasCert(this.msspId, this)) {
                    if (CommonUtil.isEmpty(this.docuId) || !(this.docuId.startsWith("DOCU_") || this.docuId.startsWith("ENDOCG_"))) {
                        DialogUtil.showAlert(this, "提示", "非法请求", "确认", new IllegalDocuRequestListener(this));
                    } else {
                        new MsspTask(this, this.msspId, this.requestCode).execute();
                    }
                } else {
                    DialogUtil.showAlert(this, "提示", "本地无证书,请先激活设备", "确认", new DocuNoCertListener(this));
                }
                return;
            // Runs MsspTask with no local checks.
            case 1010:
                new MsspTask(this, this.msspId, this.requestCode).execute();
                return;
            // Requires a local certificate before MsspTask.
            case 1013:
                if (!CommonUtil.hasCert(this.msspId, this)) {
                    DialogUtil.showAlert(this, "提示", "本地无证书,请先激活设备", "确认", new CertCheckNoCertListener(this));
                    return;
                } else {
                    new MsspTask(this, this.msspId, this.requestCode).execute();
                    return;
                }
            // Passes the anonymous user id and auth code from the extras to AnonymousUserTask.
            case 1020:
                String anonymousUserId = intent.getStringExtra("ANONYMOUS_USER_ID");
                new AnonymousUserTask(this, anonymousUserId, intent.getStringExtra("ANONYMOUS_USER_AUTH_CODE"), this.webView, this.requestCode).execute();
                return;
            // Setting up fingerprint (1031) and cancelling it (1032) both need a certificate, and
            // differ only in the callback name given to startFingerprint.
            case 1031:
                if (CommonUtil.hasCert(this.msspId, this)) {
                    startFingerprint("FingerSetCallBack");
                    return;
                } else {
                    DialogUtil.showAlert(this, "提示", "本地无证书,请先激活设备", "确认", new FingerSetNoCertListener(this));
                    return;
                }
            // Same certificate gate as 1031, but startFingerprint is given the cancel callback
            // name.
            case 1032:
                if (CommonUtil.hasCert(this.msspId, this)) {
                    startFingerprint("FingerCancelCallBack");
                    return;
                } else {
                    DialogUtil.showAlert(this, "提示", "本地无证书,请先激活设备", "确认", new FingerCancelNoCertListener(this));
                    return;
                }
            // Runs the same checks, in the same order, as case 1009.
            case 1042:
                this.docuId = getIntent().getStringExtra("DOCU_ID");
                this.docuImage = getIntent().getStringExtra("DOCU_IMAGE");
                String handSignImage = CommonUtil.getSignetValue(this, "KEY_SIGN_IMAGE" + this.msspId);
                if (!this.msspId.startsWith("ENA_") && CommonUtil.isEmpty(handSignImage)) {
                    DialogUtil.showAlert(this, "提示", "请先设置手写签名", "确定", new DocuSignImageRequiredListener(this));
                } else if (CommonUtil.hasCert(this.msspId, this)) {
                    if (CommonUtil.isEmpty(this.docuId) || !(this.docuId.startsWith("DOCU_") || this.docuId.startsWith("ENDOCG_"))) {
                        DialogUtil.showAlert(this, "提示", "非法请求", "确认", new IllegalDocuRequestListener(this));
                    } else {
                        new MsspTask(this, this.msspId, this.requestCode).execute();
                    }
                } else {
                    DialogUtil.showAlert(this, "提示", "本地无证书,请先激活设备", "确认", new DocuNoCertListener(this));
                }
                return;
            // Like 1010, runs MsspTask with no local checks.
            case 1050:
                new MsspTask(this, this.msspId, this.requestCode).execute();
                return;
            case 1051:
                // Offline signing, behind a fingerprint check when that is switched on
                String offlineSignPolicy = intent.getStringExtra("OFFLINE_SIGN_POLICY");
                String offlineHashPolicy = intent.getStringExtra("OFFLINE_HASH_POLICY");
                String offlineSignType = intent.getStringExtra("OFFLINE_SIGN_TYPE");
                String offlineDataType = intent.getStringExtra("OFFLINE_DATA_TYPE");
                String offlineText = intent.getStringExtra("OFFLINE_TEXT");
                MsspResultHelper resultHelper = new MsspResultHelper(this);
                String currentMsspId = this.msspId;
                // Nothing happens once the activity is finishing.
                if (!isFinishing()) {
                    // Fingerprint protection is on only when bcheck_finger plus msspId holds "1";
                    // finishFingerprintCancel writes "0".
                    if (CommonUtil.getSignetValue(this, "bcheck_finger" + currentMsspId).equalsIgnoreCase("1")) {
                        FingerprintManager offlineFingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                        if (offlineFingerprintManager.isHardwareDetected()) {
                            SecretKey secretKey;
                            Cipher decryptCipher;
                            FingerprintManager.CryptoObject cryptoObject;
                            try {
                                // Decrypts with the "mytestkey" key and the IV that
                                // startFingerprint saved under KEY_FINGER_IV plus msspId; both
                                // must come from the same startFingerprint run.
                                KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                                androidKeyStore.load(null);
                                secretKey = (SecretKey) androidKeyStore.getKey("mytestkey", null);
                                decryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                                decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(CommonUtil.decodeBase64(CommonUtil.getSignetValue(this, "KEY_FINGER_IV" + currentMsspId))));
                                cryptoObject = new FingerprintManager.CryptoObject(decryptCipher);
                            } catch (Exception e) {
                                resultHelper.notifyError("2002", this.requestCode);
                                return;
                            }
                            // A missing key, or any failure while preparing the cipher, reports
                            // 2002 and stops.
                            if (secretKey == null) {
                                resultHelper.notifyError("2002", this.requestCode);
                                return;
                            }
                            // The callback receives the decrypt cipher and all five offline
                            // parameters, so signing carries on from it after a successful scan.
                            FingerprintDialog.Builder dialogBuilder = new FingerprintDialog.Builder(this);
                            FingerprintDialog fingerprintDialog = dialogBuilder.build();
                            DialogUtil.showDialog(this, dialogBuilder);
                            OfflineFingerprintHandler handler = new OfflineFingerprintHandler(resultHelper, this, dialogBuilder, fingerprintDialog);
                            offlineFingerprintManager.authenticate(cryptoObject, null, 0, new OfflineFingerprintCallback(resultHelper, handler, this, decryptCipher, currentMsspId, offlineSignPolicy, offlineHashPolicy, offlineSignType, offlineDataType, offlineText), handler);
                            return;
                        }
                        // Fingerprint is switched on but the hardware is missing, so only an alert
                        // is shown.
                        DialogUtil.showAlert(this, "提示", "设备不支持指纹", "确定", new FingerprintUnsupportedListener(this));
                        return;
                    } else {
                        // With the check off, the data is signed at once with the offline
                        // parameters.
                        OfflineSigner.sign(this, currentMsspId, offlineSignPolicy, offlineHashPolicy, offlineSignType, offlineDataType, offlineText);
                        return;
                    }
                } else {
                    return;
                }
            // Unknown codes, including -1, do nothing beyond the WebView setup above.
            default:
                return;
        }
    }

    // The given code becomes the Activity result code; msspID is added for every code except 1006.
    // Code 1014 adds user details, and 1015 adds OCR details, with the three session values joined
    // as "a|*|b|*|c".
    @JavascriptInterface
    public final void returnSuccess(int code) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", this.requestCode);
        intent.putExtra("resultCode", "0000");
        intent.putExtra("resultMsg", "SUCCESS");
        String savedMsspId = CommonUtil.getSignetValue(this, "KEY_MSSP_ID");
        if (code != 1006) {
            intent.putExtra("msspID", savedMsspId);
        }
        if (code == 1014) {
            intent.putExtra("userName", CommonUtil.getSessionValue(this, "KEY_USER_NAME_INFO"));
            intent.putExtra("userPhoneNumber", CommonUtil.getSignetValue(this, "KEY_USER_MOBILE" + savedMsspId));
            intent.putExtra("userIdCardNumber", CommonUtil.getSessionValue(this, "KEY_USER_IDNUM_INFO"));
        } else if (code == 1015) {
            intent.putExtra("ocrName", CommonUtil.getSessionValue(this, "KEY_USER_NAME_INFO"));
            intent.putExtra("ocrCardNumber", CommonUtil.getSessionValue(this, "KEY_USER_IDNUM_INFO"));
            String ocrRequestId = CommonUtil.getSessionValue(this, "TMP_POSPIC_RANDOM") + "|*|" + CommonUtil.getSessionValue(this, "TMP_NEGPIC_RANDOM") + "|*|" + CommonUtil.getSessionValue(this, "TMP_HEAD_RANDOM");
            intent.putExtra("ocrRequestId", ocrRequestId);
        }
        setResult(code, intent);
        finish();
    }

    // Uses requestCode as the Activity result code and carries the error in the extras.
    public final void returnError(String resultCode, String errMsg) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", this.requestCode);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("errMsg", errMsg);
        setResult(this.requestCode, intent);
        finish();
    }

    // Forces landscape only from portrait or unspecified orientation, then passes the stored
    // signature as a PNG data URL to the page callback on the UI thread. For example, a stored
    // "abc" becomes "data:image/png;base64,abc".
    public final void revertScreen() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        String imageData = "data:image/png;base64," + CommonUtil.getSignetValue(this, "KEY_SIGN_IMAGE" + this.msspId);
        String callbackName = SignetConfig.getValue("REVERTSCREENCALLBACK");
        runOnUiThread(new RevertScreenRunnable(this, callbackName, imageData));
    }

    // Re-stores the attempt counter as an integer string ("" becomes "0", "2" stays "2") before
    // starting capture; the result returns as request 314.
    @JavascriptInterface
    public final void captureIdCard() {
        CommonUtil.putSessionValue(this, "KEY_OCR_CURRENT_TIME", String.valueOf(!CommonUtil.isEmpty(CommonUtil.getSessionValue(this, "KEY_OCR_CURRENT_TIME")) ? Integer.parseInt(CommonUtil.getSessionValue(this, "KEY_OCR_CURRENT_TIME")) : 0));
        Intent intent = new Intent();
        intent.putExtra("KEY_MSSP_ID", this.msspId);
        intent.setClass(this, CaptureIdCardActivity.class);
        startActivityForResult(intent, 314);
    }

    // docuId must already be set by case 1009, 1042 or a scanned SignDocu job; "ENDOCG_" ids use
    // SignTask, and others use SignDocuTask with docuImage.
    public final void signDocument() {
        if (this.docuId.startsWith("ENDOCG_")) {
            new SignTask(false, this.msspId, this, CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + this.msspId), this.docuId, this.requestCode, this.webView, null, "", "", "", "", this.docuId).execute();
            return;
        }
        new SignDocuTask(this, this.msspId, this.docuId, this.webView, this.docuImage, this.requestCode).execute();
    }

    // The captured signature comes back as request 311, where result 312 triggers the upload.
    @JavascriptInterface
    public final void captureSign() {
        Intent intent = new Intent();
        intent.putExtra("KEY_MSSP_ID", this.msspId);
        intent.setClass(this, CaptureSignActivity.class);
        startActivityForResult(intent, 311);
    }

    // Differs from signWithGroupInfo only in its arguments: no group details, and signGroupId as
    // the last argument.
    public final void signWithGroupId() {
        new SignTask(false, this.msspId, this, CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + this.msspId), this.signJobId, this.requestCode, this.webView, null, "", "", "", "", this.signGroupId).execute();
    }

    // Forwards the add-sign list and group policy, data type, sign type and memo, with an empty
    // last argument.
    public final void signWithGroupInfo() {
        new SignTask(false, this.msspId, this, CommonUtil.getSignetValue(this, "KEY_ACCESS_TOKEN" + this.msspId), this.signJobId, this.requestCode, this.webView, this.signAddSignInfos, this.signGroupPolicy, this.signGroupTypeData, this.signGroupTypeSign, this.signGroupMemo, "").execute();
    }

    public final void startAccountTask() {
        new AccountTask(this, this.msspId, this.requestCode, this.webView).execute();
    }

    // Reports E0006, the same result that the back key and scanner cancels produce.
    @JavascriptInterface
    public final void cancelRequest() {
        new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
    }

    // The result returns as request 301 and is handled by the sign-job branch in onActivityResult.
    public final void scanSignJob() {
        Intent intent = new Intent();
        intent.putExtra("USE_FLAG", "SCAN_SIGNJOBID");
        intent.putExtra("FLAG_EXIT", this.exitFlag);
        intent.setClass(this, QRScanActivity.class);
        intent.putExtra("REQUEST_CODE", this.requestCode);
        startActivityForResult(intent, 301);
    }

    // An empty or null card type defaults to "SF" here, whereas registerEnterpriseUser defaults
    // only null, so "" stays "" there.
    @JavascriptInterface
    public final void registerUser() {
        if (CommonUtil.isEmpty(this.idCardType)) {
            this.idCardType = "SF";
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(this.userName);
        userInfo.setIdCardType(this.idCardType);
        userInfo.setIdCardNumber(this.idCardNumber);
        new RegisterUserTask(this, this.webView, userInfo, this.requestCode).execute();
    }

    @JavascriptInterface
    public final void loadOldUserPage() {
        // JavaScript-interface calls arrive off the UI thread, so the page load is posted to the
        // WebView.
        String url = SignetConfig.getValue("MSSP_OLDUSER_URL");
        this.webView.post(new OldUserPageRunnable(this, url));
    }

    @JavascriptInterface
    public final void registerEnterpriseUser() {
        // Only a null card type is defaulted to "SF" here.
        if (this.idCardType == null) {
            this.idCardType = "SF";
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(this.userName);
        userInfo.setIdCardType(this.idCardType);
        userInfo.setIdCardNumber(this.idCardNumber);
        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();
        enterpriseInfo.setEnterpriseNumber(this.enterpriseNumber);
        new RegisterUserTask(this, this.webView, userInfo, enterpriseInfo, this.requestCode).execute();
    }

    @JavascriptInterface
    public final void loadEnterprisePage() {
        // Posted to the WebView for the same threading reason as loadOldUserPage.
        String url = SignetConfig.getValue("MSSP_ENTERPRISE_URL");
        this.webView.post(new EnterprisePageRunnable(this, url));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Without a WebView, or for any key other than back, default handling applies; the back
        // key itself is always consumed.
        if (this.webView == null) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // The session certificate flag becomes "HAS_CERT" when a certificate exists, and a
        // "no_cert" value is cleared.
        if (!CommonUtil.isEmpty(this.msspId) && CommonUtil.hasCert(this.msspId, this)) {
            CommonUtil.putSessionValue(this, "KEY_NO_CERT_FLAG", "HAS_CERT");
        }
        if (!CommonUtil.isEmpty(this.msspId) && CommonUtil.getSessionValue(this, "KEY_NO_CERT_FLAG").equalsIgnoreCase("no_cert")) {
            CommonUtil.putSessionValue(this, "KEY_NO_CERT_FLAG", "");
        }
        // Scan and account flows report E0006 on back before the checks below.
        if (this.requestCode == 1004 || this.requestCode == 1008 || this.requestCode == 1003) {
            new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
        }
        // In 1007, or in 1037 while an activation page such as active_pin.html is open, back
        // navigates the WebView history instead of ending the flow.
        if ((this.requestCode == 1007 || (this.requestCode == 1037 && this.webView.getUrl().contains("active"))) && this.webView.canGoBack()) {
            CommonUtil.putSessionValue(this, "KEY_NO_CERT_FLAG", "");
            this.webView.goBack();
            return true;
        } else if (this.requestCode == 1007 || this.requestCode == 1011 || this.requestCode == 1034 || this.requestCode == 1037) {
            CommonUtil.putSessionValue(this, "KEY_NO_CERT_FLAG", "");
            new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
        } else {
            new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
        }
        // For 1007 and 1037, this block runs after the branch above, so the flag is cleared and
        // notifyResult is called again.
        if (this.requestCode == 1007 || this.requestCode == 1037) {
            CommonUtil.putSessionValue(this, "KEY_NO_CERT_FLAG", "");
            new MsspResultHelper(this).notifyResult("", "", "", "E0006", this.requestCode);
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starting StartupTask on the first focus gain means the window is already showing; the
        // activity is passed both as the context and as the ReadyListener.
        if (hasFocus && !this.focusHandled) {
            new StartupTask(this, this, this.requestCode).execute();
            this.focusHandled = true;
        }
    }
}
