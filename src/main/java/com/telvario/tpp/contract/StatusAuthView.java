/*
 * Real-name check callbacks: ask for fresh user data, or take the verified user.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface StatusAuthView extends BaseView {
    void requestUserInfo();

    void onAuthSuccess(UserInfoBean bean);
}
