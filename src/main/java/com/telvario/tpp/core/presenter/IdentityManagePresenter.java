/*
 * Loads how far the user's personal setup has got and passes the server's reply to
 * showPersonalInfo. The request is tied to the presenter's lifetime through RxPresenter.call. A
 * failure is only toasted, and dismissDialog is not called.
 */
package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.IdentityManagePresenterContract;
import com.telvario.tpp.contract.IdentityManageView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.RxUtil;

public class IdentityManagePresenter extends RxPresenter<IdentityManageView> implements IdentityManagePresenterContract {

    public IdentityManagePresenter(Context context, IdentityManageView view) {
        super(view);
    }

    /** getPersonalComplete → the state of the three steps. */
    @Override
    public void loadPersonalInfo(String userId) {
        call(api().getPersonalComplete(userId), RxUtil.handleResult(), view::showPersonalInfo);
    }

    @Override
    protected void onError(Throwable e) {
        view.showToast(ExceptionHelper.handleException(e));
    }
}
