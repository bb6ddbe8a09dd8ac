package com.telvario.tpp.contract;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface PersonInfoView extends BaseView {

    /**
     * Receives the whole profile, the certificate list included.
     */
    void showUserInfo(UserInfoBean userInfo);

    /** A certificate was deleted on the server: redraw the list. */
    void refreshCertificateAdapter();
}
