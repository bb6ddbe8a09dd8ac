package com.telvario.tpp.framework.contract;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {

    void showToast(String msg);

    void showToast(int resId);

    /**
     * RxPresenter.onError calls this before showToast on every failure.
     */
    void dismissDialog();
}
