package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

/**
 * Login by SMS code: send the code, then log in with it.
 */
public interface ILoginPresenter extends BasePresenter {
    /**
     * checkCode is the SMS code requested through getCheckCode.
     */
    void login(String account, String checkCode, String deviceUUID, String deviceName);

    void getCheckCode(String phone);
}
