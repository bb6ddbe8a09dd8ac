package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.StatusAuthPresenter;
import com.telvario.tpp.contract.StatusAuthView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * Identity check, followed by a reload of the user it updated.
 */
public class StatusAuthPresenterImpl extends RxPresenter<StatusAuthView> implements StatusAuthPresenter {

    public StatusAuthPresenterImpl(Context context, StatusAuthView view) {
        super(view);
    }

    /** identityInfoCheck; when it passes, the view asks for the updated user. */
    @Override
    public void authenticate(String userId, String realName, String idNumber) {
        // The user is reloaded only after the check passes; on failure nothing follows.
        call(api().identityInfoCheck(userId, realName, idNumber), RxUtil.handle_Result(), r -> view.requestUserInfo());
    }

    /** getPersonalInfo → the view stores the user and goes on. */
    @Override
    public void loadUserInfo(String userId) {
        // The dialog stays open through both requests and closes only when the user arrives.
        call(api().getPersonalInfo(userId), RxUtil.handleResult(), bean -> {
            view.dismissDialog();
            view.onAuthSuccess(bean);
        });
    }
}
