/*
 * Runs the login screen: it checks the typed account, which must be an 11-digit mobile number or
 * an 18-digit ID number, and then asks the presenter either to log in or to send an SMS code.
 * LoginActivity_ViewBinding fills the view fields and sends clicks to onViewClicked, which calls
 * submit with "login" or "getCheckCode". The code-button countdown runs across two threads. A
 * Timer task counts countdownSeconds down each second and posts the value to countdownHandler. The
 * handler updates the button on the main thread, and once the value drops below zero it restores
 * the button and cancels the timer.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvario.tpp.MainActivity;
import com.telvario.tpp.R;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.RefreshInfoEvent;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.ILoginPresenter;
import com.telvario.tpp.contract.ILoginView;
import com.telvario.tpp.mvp.activity.BaseNotTitleActivity;
import com.telvario.tpp.presenter.impl.LoginPresenterImpl;
import com.telvario.tpp.ui.PublicWebActivity;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseNotTitleActivity<ILoginPresenter> implements ILoginView {
    /**************变量**************/
    int countdownSeconds = 60;
    /**
     * Each startCountdown call creates a new one; the handler or onDestroy cancels it.
     */
    Timer countdownTimer;

    /**************视图**************/
    TextView getcheckcode;
    ClearEditText accountEditor;
    EditText pswEditor;
    TextView personReg;
    TextView personPrivate;
    LinearLayout getCheckCodeLayout;

    @Override
    public void startCountdown() {
        // The task runs at once (delay 0) and then every 1000 ms, so the handler gets 60, 59, ...
        // 0 and then -1: 61 one-second labels, and the -1 tick ends the run.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {//实现从60-0的显示
                Message msg = new Message();
                // Post-decrement: the message carries the current value and the field drops by one
                // afterwards, so the first message shows 60.
                msg.what = countdownSeconds--;
                countdownHandler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Created with the activity, so handleMessage runs on that thread; the Timer thread itself
     * never touches the views.
     */
    Handler countdownHandler = new Handler() {//在主线程中更新倒计时显示
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Zero still shows as "0秒"; only the negative tick after it resets the button.
            if (msg.what >= 0) {
                getcheckcode.setText(msg.what + "秒");//显示剩余秒数
                getcheckcode.setEnabled(false);
            } else {
                getcheckcode.setText("获取验证码");//清零，并更改显示语句
                getcheckcode.setEnabled(true);
                countdownSeconds = 60;//初始化倒计时数
                countdownTimer.cancel();//终止计时器程序
            }
        }
    };

    /**************继承BaseActivity**************/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started and this screen is finished, so
        // pressing back here always opens MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that is still running, so no more messages are queued once the screen
        // is destroyed.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initDialog() {
        super.initDialog();

        //设置文本协议
        personReg.setText(Html.fromHtml("<font color='#677991'>登录即代表同意</font><font color='#3C7AF4'>《用户注册协议》</font>"));
        // The two agreement lines use Html font tags for a grey lead-in and blue titles; tapping
        // them opens the pages through onViewClicked.
        personPrivate.setText(Html.fromHtml("<font color='#677991'>和</font><font color='#3C7AF4'>《隐私政策》</font>"));

        //获取SharedPreferences中记录的手机号
        if (!TextUtils.isEmpty(SpUtil.getString(context, "sp_user_remember_phone")))
            accountEditor.setText(SpUtil.getString(context, "sp_user_remember_phone"));

    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl(appContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    /**
     * 提交
     *
     * @param stringType 提交的类型
     */
    private void submit(String stringType) {//stringType:提交的类型
        // The checks run in a fixed order, and the first failure shows a toast and returns:
        // network, empty account, length, format for that length, then an empty password (login
        // only).
        hideKeyboard();
        if (!CommonUtil.isNetworkAvailable(this)) {
            showToast(R.string.network_unavailable);
            return;
        }
        //获取短信验证码，手机号
        if (accountEditor.getText().length() == 0) {
            showToast(R.string.login_account_empty);
            return;
        }
        //账号只能是11位手机号或18位身份证号
        if (accountEditor.getText().length() != 11 && accountEditor.getText().length() != 18) {
            showToast(R.string.login_account_length_error);
            return;
        }
        if (accountEditor.getText().length() == 11) {
            // 检测输入的手机号是否合法
            String str = accountEditor.getText().toString();
            // Matches 1, then 3, 5, 7 or 8, then nine more digits; an 11-digit number starting
            // with 16 fails.
            String RULE_PHONE = "^1[3578]\\d{9}$";
            Pattern p = null;
            Matcher m = null;
            boolean b = false;
            p = Pattern.compile(RULE_PHONE);

            if (str.length() != 11) {
                b = false;
            } else {
                m = p.matcher(str);
                b = m.matches();
            }

            if (b == false) {
                showToast(R.string.login_phone_invalid);
                return;
            }
        }

        if (accountEditor.getText().length() == 18) {
            boolean b = false;
            // The length is already 18 here, so only the first, 18-character alternative of the
            // regex below can match.
            String idNumber = accountEditor.getText().toString();
            // 获得身份证号码做非空验证
            if (idNumber != null && !"".equals(idNumber)) {

                // 身份证号码的正则表达式（18位或15位）
                String _rule = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
                //匹配身份证号码的基本规则
                b = idNumber.matches(_rule);
                //身份证最后一位的验证规则
                if (b && idNumber.length() == 18) {
                    // The check digit is recomputed from the first 17 digits: each digit is
                    // multiplied by its weight, the products are summed, and sum % 11 indexes
                    // horizontalArray. For example, a remainder of 2 selects "X", and since both
                    // sides are upper-cased, a final "x" also passes.
                    try {
                        char[] charArray = idNumber.toCharArray();
                        //前17位数字对应的加权因子
                        int[] verticalArray = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                        //加权和除以11的余数对应的校验码
                        String[] horizontalArray = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                        //加权和
                        int sun = 0;
                        for (int i = 0; i < verticalArray.length; i++) {
                            sun += Integer.parseInt(String.valueOf(charArray[i])) * verticalArray[i];
                        }

                        // Index 17 is the 18th character, the check digit that is compared.
                        char lastChar = charArray[17];
                        //由charArray转换的Array中最后一位（身份证号中的最后一位）
                        if ((horizontalArray[sun % 11]).toUpperCase().equals(String.valueOf(lastChar).toUpperCase()) != true) {
                            System.out.println("身份证最后一位:" + String.valueOf(lastChar).toUpperCase() + "错误,正确的应该是:" + (horizontalArray[sun % 11]).toUpperCase());
                            b = false;
                        }
                    } catch (Exception e) {
                        // Any exception in the checksum marks the ID as invalid and ends in the
                        // same toast.
                        e.printStackTrace();
                        System.out.println("异常:" + idNumber);
                        b = false;
                    }
                }

            } else {
                b = false;
            }

            if (b == false) {
                showToast(R.string.login_id_number_invalid);
                return;
            }
        }
        // The password is required only for login; requesting a code needs only the account.
        if (stringType.equals("login") && pswEditor.getText().length() == 0) {
            showToast(R.string.login_password_empty);
            return;
        }

        if ("login".equals(stringType)) {
            // Besides the account and password, the presenter gets the ANDROID_ID setting and a
            // device label made of Build.MANUFACTURER, a hyphen and Build.MODEL.
            presenter.login(accountEditor.getText().toString(),
                    pswEditor.getText().toString(),
                    Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                    Build.MANUFACTURER + "-" + Build.MODEL);
        } else {
            // Disabled before the request so that repeated taps send nothing more;
            // enableCheckCodeButton or the countdown handler turns it back on.
            getcheckcode.setEnabled(false);
            presenter.getCheckCode(accountEditor.getText().toString());
        }
    }

    /**************继承IView**************/
    @Override
    public void enableCheckCodeButton() {
        // Turns back on the code button that submit disabled.
        getcheckcode.setEnabled(true);
    }

    @Override
    public void onLoginSuccess(UserInfoBean bean) {

        // Stores the returned user through MyApp, then opens MainActivity and posts a
        // RefreshInfoEvent with an empty string.
        MyApp.getInstance().saveUserInfo(bean);
        Bundle bundle = new Bundle();
        bundle.putString("sp_user_deviceName", bean.deviceName);
        startActivity(new Intent(this, MainActivity.class));
        EventBus.getDefault().post(new RefreshInfoEvent(""));
    }

    /**************监听器**************/
    public void onViewClicked(View view) {
        // Clicks come from the listeners set in LoginActivity_ViewBinding; back and the two
        // agreement links need no checks, while the code and login buttons go through submit.
        switch (view.getId()) {
            case R.id.back://返回
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.getcheckcode://获取验证码
                submit("getCheckCode");
                break;
            case R.id.login://登录
                submit("login");
                break;
            case R.id.person_reg://个人注册协议
                // The agreement and privacy pages open in PublicWebActivity, which gets the page
                // address as "web_url" and the title as "web_title".
                Intent intent = new Intent(LoginActivity.this, PublicWebActivity.class);
                intent.putExtra("web_url", "http://www.service.example/agreement.html");
                intent.putExtra("web_title", "用户注册协议");
                startActivity(intent);
                break;
            case R.id.person_private://个人隐私政策
                Intent intent3 = new Intent(LoginActivity.this, PublicWebActivity.class);
                intent3.putExtra("web_url", "http://www.service.example/privacy.html");
                intent3.putExtra("web_title", "隐私政策");
                startActivity(intent3);
                break;
        }
    }
}
