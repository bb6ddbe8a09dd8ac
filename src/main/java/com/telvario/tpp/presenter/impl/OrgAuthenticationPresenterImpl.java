package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.IOrgAuthenticationPresenter;
import com.telvario.tpp.contract.IOrgAuthenticationView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 机构信息: organisation detail and logo upload.
 */
public class OrgAuthenticationPresenterImpl extends RxPresenter<IOrgAuthenticationView> implements IOrgAuthenticationPresenter {

    /**
     * The context is not kept.
     */
    public OrgAuthenticationPresenterImpl(Context context, IOrgAuthenticationView view) {
        super(view);
    }

    /** getOrgDetailInfoByOrgId → the legal representative's ID-card state. */
    @Override
    public void getOrgDetail(String orgId, String userId) {
        call(api().getOrgDetailInfoByOrgId(orgId, userId), RxUtil.handleResult(), view::showLegalIdCardState);
    }

    /** uploadFileServlet stores the logo under the request token; the view then links it to the organisation. */
    @Override
    public void uploadFile(RequestBody fileType, RequestBody fileRelationId, MultipartBody.Part file) {
        // Success only starts the link step. A failed upload never reaches saveOrgPortrait.
        call(api().uploadFileServlet(fileType, fileRelationId, file), RxUtil.handle_Result(), r -> view.uploadOrgPortrait());
    }

    /** uploadOrgFile makes the uploaded file the organisation's logo. */
    @Override
    public void saveOrgPortrait(String orgId, String fileRelationId, String userId, String fileType) {
        call(api().uploadOrgFile(orgId, fileRelationId, userId, fileType), RxUtil.handle_Result(), r -> view.onUploadSuccess());
    }
}
