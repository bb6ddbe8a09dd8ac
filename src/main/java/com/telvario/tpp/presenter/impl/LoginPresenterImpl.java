/*
 * Turns the login screen's two actions into API calls made through RxPresenter.call and reports
 * results to ILoginView. onError, overridden here, shows ExceptionHelper's text for a failure as a
 * toast.
 */
package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.ILoginPresenter;
import com.telvario.tpp.contract.ILoginView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.RxUtil;
import com.telvario.tpp.util.SpUtil;

public class LoginPresenterImpl extends RxPresenter<ILoginView> implements ILoginPresenter {

    /**
     * Needed by SpUtil to store the remembered phone number.
     */
    private final Context context;

    public LoginPresenterImpl(Context context, ILoginView view) {
        super(view);
        this.context = context;
    }

    /** personalRegister logs in (registering a new number); the number is remembered for next time. */
    @Override
    public void login(String account, String checkCode, String deviceUUID, String deviceName) {
        call(api().personalRegister(account, checkCode, deviceUUID, deviceName), RxUtil.handleResult(), bean -> {
            // The number is saved before the view hears of success, so whatever onLoginSuccess
            // opens already finds it.
            SpUtil.putString(context, "sp_user_remember_phone", account);
            view.onLoginSuccess(bean);
        });
    }

    /** sendPhoneCheckCode; on success the countdown starts, on failure the button comes back. */
    @Override
    public void getCheckCode(String phone) {
        // The button is re-enabled before the error toast, so the user can request a code again at
        // once.
        call(api().sendPhoneCheckCode(phone), RxUtil.handle_Result(), r -> view.startCountdown(), e -> {
            view.enableCheckCodeButton();
            onError(e);
        });
    }

    @Override
    protected void onError(Throwable e) {
        view.showToast(ExceptionHelper.handleException(e));
    }
}
