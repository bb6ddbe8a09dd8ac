/*
 * Loads the user's personal info for showUserInfo, and deletes one certificate on the server,
 * after which the view redraws its certificate list. Both requests go through RxPresenter.call,
 * and errors are only toasted.
 */
package com.telvario.tpp.framework.presenter;

import android.content.Context;

import com.telvario.tpp.contract.PersonInfoPresenter;
import com.telvario.tpp.contract.PersonInfoView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.RxUtil;

/**
 * Loads the personal info (user/getPersonalInfo) and deletes certificates (user/delUserCertificate).
 * presenter.impl.PersonInfoPresenterImpl is the name the screen constructs; AdapterCategoryInfo holds this one.
 */
public class PersonInfoPresenterImpl extends RxPresenter<PersonInfoView> implements PersonInfoPresenter {

    public PersonInfoPresenterImpl(Context context, PersonInfoView view) {
        super(view);
    }

    @Override
    public void loadUserInfo(String userId) {
        call(api().getPersonalInfo(userId), RxUtil.handleResult(), view::showUserInfo);
    }

    @Override
    public void deleteCertificate(String userId, String userCertificateId) {
        // DeleteCertificateClickListener has already removed the row locally before this runs. The
        // reply's content is discarded: success triggers refreshCertificateAdapter, and a failure
        // only shows a toast.
        call(api().deleteUserCertificate(userId, userCertificateId), RxUtil.handle_Result(),
                o -> view.refreshCertificateAdapter());
    }

    @Override
    protected void onError(Throwable e) {
        view.showToast(ExceptionHelper.handleException(e));
    }
}
