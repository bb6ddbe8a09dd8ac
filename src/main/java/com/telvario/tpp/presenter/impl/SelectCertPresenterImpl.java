/*
 * Two requests, each ending by dismissing the view's progress dialog. loadCertList hands the
 * catalogue to showCertList, and saveCerts sends the chosen entries, then asks the view to finish
 * and refresh.
 */
package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.SelectCertPresenter;
import com.telvario.tpp.contract.SelectCertView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * Loads the certificate catalogue (user/getUserCertificateMenus) and saves the chosen entries
 * (user/addUserCertificate, ids joined by commas).
 */
public class SelectCertPresenterImpl extends RxPresenter<SelectCertView> implements SelectCertPresenter {

    public SelectCertPresenterImpl(Context context, SelectCertView view) {
        super(view);
    }

    @Override
    public void loadCertList(String userId) {
        call(api().getUserCertificateMenus(userId), RxUtil.handleResult(), list -> {
            view.dismissDialog();
            view.showCertList(list);
        });
    }

    @Override
    public void saveCerts(String userId, String userCertificateId, String userCertificateName) {
        // The API takes the names before the ids, the reverse of this method's parameters, so keep
        // that order when editing.
        call(api().addUserCertificate(userId, userCertificateName, userCertificateId), RxUtil.handle_Result(), o -> {
            view.dismissDialog();
            view.finishWithRefresh();
        });
    }
}
