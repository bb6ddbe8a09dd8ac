package com.telvario.tpp.c;

import com.telvario.tpp.bean.UserInfoBean;

public interface UserInfoView {
    void onLogout();

    void showUserInfo(UserInfoBean bean);

    void loadUserInfo();
}
