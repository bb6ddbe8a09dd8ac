/*
 * Real-name check by name and ID number, plus a profile reload, on presenter.base.BasePresenter.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.presenter.base.BasePresenter;

public interface StatusAuthPresenter extends BasePresenter {
    void authenticate(String userId, String realName, String idNumber);

    void loadUserInfo(String userId);
}
