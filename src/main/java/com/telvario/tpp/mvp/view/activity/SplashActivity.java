/*
 * Shows the splash layout, saves the first_install flag, then asks for camera and external-storage
 * write permission and hands the outcome to SplashPermissionCallback. delayJump schedules a
 * SplashDelayObserver 500 ms later.
 */
package com.telvario.tpp.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.telvario.tpp.R;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.util.permission.PermissionRequester;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The flag is saved on every creation of this screen, before any permission is asked.
        SpUtil.saveFlag(this, "first_install");
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequester.request(new SplashPermissionCallback(this));
    }

    // waits 500 ms on the computation scheduler before moving on
    final void delayJump() {
        // No observeOn is applied, so the observer runs on a computation thread, not the main
        // thread.
        Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe(new SplashDelayObserver(this));
    }
}
