/*
 * Profile screen callbacks: log out, show the user, reload. It does not extend BaseView.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.UserInfoBean;

public interface UserInfoView {
    void onLogout();

    void showUserInfo(UserInfoBean bean);

    void loadUserInfo();
}
