/*
 * Sends ID-card photos to the server as multipart uploads and saves personal details, including
 * the card's validity date. uploadFile builds the shared request. uploadIdCard sends it alone,
 * while uploadLegalIdCard chains it with uploadOrgFile so the organisation link is requested only
 * after the file upload has answered. Every request goes through RxPresenter.call, so it is
 * dropped in onDestroy and its failure reaches the default onError.
 */
package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.contract.IdentityAuthPresenterContract;
import com.telvario.tpp.contract.IdentityAuthView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.HttpResult;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import java.io.File;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads ID-card photos (the user's own, or a legal representative's filed with an organisation)
 * and saves the card's validity date.
 */
public class IdentityAuthPresenter extends RxPresenter<IdentityAuthView> implements IdentityAuthPresenterContract {

    /**
     * The same media type is used for the file body and for each text part.
     */
    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    public IdentityAuthPresenter(Context context, IdentityAuthView view) {
        super(view);
    }

    /**
     * Wraps the file at path as form field "file" under its own file name and sends fileType and
     * fileRelationId as separate text parts. The file is read when OkHttp writes the request, not
     * here.
     */
    private static Flowable<HttpResult<Optional>> uploadFile(String fileType, String fileRelationId, String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(FORM_DATA, file));
        return api().uploadFileServlet(RequestBody.create(FORM_DATA, fileType),
                RequestBody.create(FORM_DATA, fileRelationId), part);
    }

    /**
     * The user's id serves as the upload's relation id.
     */
    @Override
    public void uploadIdCard(String fileType, String userId, String path) {
        call(uploadFile(fileType, userId, path), RxUtil.handle_Result(), r -> view.submitIdCardUpload());
    }

    @Override
    public void uploadLegalIdCard(final String orgId, final String requestSerial, final String userId,
                                  final String fileType, String path) {
        // concatMap starts uploadOrgFile only after the checked upload result is emitted, so the
        // two requests run in order. requestSerial relates the uploaded file and is passed again
        // to uploadOrgFile as the relation id.
        call(uploadFile(fileType, requestSerial, path).compose(RxUtil.<Optional>handle_Result())
                        .concatMap(uploaded -> api().uploadOrgFile(orgId, requestSerial, userId, fileType)),
                RxUtil.handle_Result(), r -> view.onUploadSuccess());
    }

    @Override
    public void modifyIDData(String userId, String telephoneNum, String idNumber, String email,
                             String academicDegree, String education, String termOfValidity, String orgName,
                             String speciality, String category, String sex) {
        call(api().perfectingPersonalInfo(userId, telephoneNum, idNumber, email, academicDegree,
                education, termOfValidity, orgName, speciality, category, sex),
                RxUtil.handle_Result(), r -> view.onPersonalComplete());
    }
}
