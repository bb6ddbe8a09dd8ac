package com.telvario.tpp.framework.base;

/**
 * Lifecycle calls a screen forwards to its presenter.
 */
public interface PresenterLifecycle {

    /**
     * RxPresenter leaves onCreate, onPause and onResume empty; only onDestroy acts.
     */
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();
}
