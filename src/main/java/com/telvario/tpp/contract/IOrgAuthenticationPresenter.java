/*
 * Loads an organisation's details and uploads a file as multipart parts with its type and relation
 * id. saveOrgPortrait then files a relation id and type under the organisation for the user.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IOrgAuthenticationPresenter extends BasePresenter {
    void getOrgDetail(String orgId, String userId);

    void uploadFile(RequestBody fileType, RequestBody fileRelationId, MultipartBody.Part file);

    void saveOrgPortrait(String orgId, String fileRelationId, String userId, String fileType);
}
