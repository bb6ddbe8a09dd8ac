/*
 * Uploads a business licence file as multipart parts. submitLicense then files that upload's
 * relation id and type under the organisation for the user.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface OrgBusinessPresenter extends BasePresenter {
    void uploadLicense(RequestBody fileType, RequestBody fileRelationId, MultipartBody.Part file);

    void submitLicense(String orgId, String fileRelationId, String userId, String fileType);
}
