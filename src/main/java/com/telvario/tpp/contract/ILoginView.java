/*
 * SMS login callbacks: start the code countdown, re-enable the button, take the logged-in user.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface ILoginView extends BaseView {
    void startCountdown();

    void enableCheckCodeButton();

    void onLoginSuccess(UserInfoBean bean);
}
