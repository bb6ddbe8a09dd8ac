package com.telvario.tpp.mvp.view.activity;

import com.telvario.tpp.util.permission.PermissionRequester;

/**
 * Whatever the user answers, the splash screen goes on after its delay.
 */
class SplashPermissionCallback implements PermissionRequester.OnPermissionListener {

    private final SplashActivity activity;

    SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Both answers lead to the same delayed jump; refusing does not stop startup.
        activity.delayJump();
    }

    @Override
    public void onDenied() {
        activity.delayJump();
    }
}
