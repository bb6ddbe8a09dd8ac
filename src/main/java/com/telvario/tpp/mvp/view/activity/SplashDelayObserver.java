/*
 * Ends the splash screen when the delay observable emits, opening WelcomeActivity if first_install
 * is true and MainActivity otherwise, then finishing the splash.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.Intent;

import com.telvario.tpp.MainActivity;
import com.telvario.tpp.util.SpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * When the splash delay ends: the intro pages on the first launch, otherwise the main screen.
 */
class SplashDelayObserver implements Observer<Long> {

    private final SplashActivity activity;

    SplashDelayObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long tick) {
        // Posted to the UI thread because the emission may come from a background scheduler; each
        // emitted tick starts a screen.
        activity.runOnUiThread(() -> {
            // Defaults to false, so with no stored flag the main screen opens.
            boolean first = SpUtil.getBoolean(activity, "first_install", false);
            activity.startActivity(new Intent(activity, first ? WelcomeActivity.class : MainActivity.class));
            activity.finish();
        });
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
