package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The "Me" tab's presenter: the user's profile and avatar.
 */
public interface UserInfoContract extends BasePresenter {
    void requestUserInfo(String userId);

    /**
     * A multipart form: fileType and userId go as parts beside the image.
     */
    void uploadHeadPortrait(RequestBody fileType, RequestBody userId, MultipartBody.Part file);
}
