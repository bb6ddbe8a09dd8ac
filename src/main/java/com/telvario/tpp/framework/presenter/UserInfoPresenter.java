package com.telvario.tpp.framework.presenter;

import android.app.Activity;

import com.telvario.tpp.contract.UserInfoContract;
import com.telvario.tpp.contract.UserInfoView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.RxUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.lanreno.wzm_sdk.util.ToastUtil;

/**
 * Profile screen: loads the user, replaces the avatar and logs out.
 */
public class UserInfoPresenter extends RxPresenter<UserInfoView> implements UserInfoContract {

    public UserInfoPresenter(Activity activity, UserInfoView view) {
        super(view);
    }

    /** getPersonalInfo → the view shows and stores the user. */
    @Override
    public void requestUserInfo(String userId) {
        call(api().getPersonalInfo(userId), RxUtil.handleResult(), view::showUserInfo);
    }

    /** uploadFileServlet, then the view reloads the profile (with the new avatar). */
    @Override
    public void uploadHeadPortrait(RequestBody fileType, RequestBody userId, MultipartBody.Part file) {
        // The userId body is the avatar file's relation id.
        call(api().uploadFileServlet(fileType, userId, file), RxUtil.handle_Result(), r -> view.loadUserInfo());
    }

    /** user/logout, then the view ends the session on this device. */
    public void logout(String userId) {
        call(api().logout(userId), RxUtil.handle_Result(), r -> view.onLogout());
    }

    @Override
    protected void onError(Throwable e) {
        // Shown through ToastUtil, not the view, so the view is not touched on failure and no
        // dialog is dismissed.
        ToastUtil.show(ExceptionHelper.handleException(e));
    }
}
