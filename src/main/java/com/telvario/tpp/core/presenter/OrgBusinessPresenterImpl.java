package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.OrgBusinessPresenter;
import com.telvario.tpp.contract.OrgBusinessView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 营业执照: uploads the licence photo and records it for the organisation.
 */
public class OrgBusinessPresenterImpl extends RxPresenter<OrgBusinessView> implements OrgBusinessPresenter {

    public OrgBusinessPresenterImpl(Context context, OrgBusinessView view) {
        super(view);
    }

    /** uploadFileServlet stores the licence photo; the view then links it to the organisation. */
    @Override
    public void uploadLicense(RequestBody fileType, RequestBody fileRelationId, MultipartBody.Part file) {
        // The caller builds the multipart parts. Success carries no data and only signals the
        // view.
        call(api().uploadFileServlet(fileType, fileRelationId, file), RxUtil.handle_Result(), r -> view.uploadBusinessLicense());
    }

    /** uploadOrgFile records the uploaded licence for the organisation. */
    @Override
    public void submitLicense(String orgId, String fileRelationId, String userId, String fileType) {
        // This call is independent of uploadLicense; the view decides the order of the two.
        // Failures go to RxPresenter.onError, which casts the view to BaseView.
        call(api().uploadOrgFile(orgId, fileRelationId, userId, fileType), RxUtil.handle_Result(), r -> view.onSubmitSuccess());
    }
}
