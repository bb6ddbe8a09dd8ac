/*
 * Keeps the process-wide state: the application instance set in onCreate, and the activity that
 * was last created or resumed, tracked through lifecycle callbacks. The signed-in user lives in
 * SpUtil under the sp_user_* keys. saveUserInfo writes them, isLogin reads the user id, and logout
 * removes every key in USER_KEYS. The static getters return null until onCreate has run.
 */
package com.telvario.tpp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.util.SpUtil;

import top.lanreno.wzm_sdk.util.ToastUtil;

/**
 * The application: the session store (the signed-in user in SpUtil) and the activity on top.
 */
public class MyApp extends Application {

    /**
     * logout removes all nine keys, including sp_user_perfect and sp_user_certPinCode, which
     * saveUserInfo does not write.
     */
    private static final String[] USER_KEYS = {"sp_user_id", "sp_user_token", "sp_user_phone", "sp_user_real_name",
            "sp_user_idnumber", "sp_user_headportraiturl", "sp_user_uploadIdCard", "sp_user_perfect", "sp_user_certPinCode"};

    private static MyApp instance;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so getInstance, getUserManager and getContext all
        // return this object from then on.
        instance = this;
        ToastUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Creation and resume both take the top slot, so the newest visible screen wins;
                // pause and stop leave it alone.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one held, so finishing a screen
                // in the background keeps the top one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /** Started from the application (no activity), a screen needs a task of its own. */
    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance; the session methods are on MyApp itself.
     */
    public static MyApp getUserManager() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isLogin() {
        // Logged in means a non-empty stored user id; a token alone does not count.
        return !TextUtils.isEmpty(SpUtil.getString(this, "sp_user_id"));
    }

    /**
     * Stores the fields the answer carries; a field it leaves out keeps its stored value.
     */
    public void saveUserInfo(UserInfoBean bean) {
        put("sp_user_id", bean.userId);
        put("sp_user_token", bean.token);
        put("sp_user_phone", bean.telephoneNum);
        put("sp_user_real_name", bean.realName);
        put("sp_user_idnumber", bean.idNumber);
        put("sp_user_headportraiturl", bean.headPortraitUrl);
        put("sp_user_uploadIdCard", bean.uploadIdCard);
    }

    /** Ends the session on this device; the remembered phone number stays. */
    public void logout() {
        for (String key : USER_KEYS) {
            SpUtil.remove(this, key);
        }
    }

    private void put(String key, String value) {
        // Null fields are skipped instead of stored, so a partial answer such as one without a
        // token keeps the older value.
        if (value != null) {
            SpUtil.putString(this, key, value);
        }
    }
}
