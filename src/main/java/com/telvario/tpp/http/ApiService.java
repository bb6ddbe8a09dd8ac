/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to a POST path
 * relative to a base URL and sends its arguments as named form fields or multipart parts. It
 * returns a Flowable that performs the call when subscribed. MyOkHttpClient creates this same
 * interface against two Retrofit instances with different base URLs, so the caller picks the
 * server by choosing getApiService or getApiUpdate. Most methods wrap their payload in HttpResult,
 * whose header RxUtil's handleResult or handle_Result checks. Two methods return a bean directly
 * and skip that check.
 */
package com.telvario.tpp.http;

import com.telvario.tpp.bean.EducationAcademicBean;
import com.telvario.tpp.bean.EmptyBean;
import com.telvario.tpp.bean.FetchOrgBean;
import com.telvario.tpp.bean.OrgBankBean;
import com.telvario.tpp.bean.OrgDetailBean;
import com.telvario.tpp.bean.OrgTaxpayerBean;
import com.telvario.tpp.bean.PersonalCompleteBean;
import com.telvario.tpp.bean.SelectCerBean;
import com.telvario.tpp.bean.UserIdCardBean;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.bean.VersionBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The annotation values are the keys the server reads, independent of the Java parameter names. By
 * Retrofit's rules a null argument drops that field from the form body instead of sending an empty
 * value.
 */
public interface ApiService {


    /**
     * All four values go in one form body, and the reply's data is parsed into UserInfoBean by the
     * Gson converter configured in MyOkHttpClient.
     */
    @FormUrlEncoded
    @POST("user/personalRegister")
    Flowable<HttpResult<UserInfoBean>>
    personalRegister(@Field("telephoneNum") String telephoneNum, @Field("checkCode") String checkCode,
                     @Field("deviceUUID") String deviceUUID, @Field("deviceName") String deviceName);

    @FormUrlEncoded
    @POST("common/sendPhoneCheckCode")
    Flowable<HttpResult<Optional>> sendPhoneCheckCode(@Field("telephoneNum") String telephoneNum);


    /**
     * The Java parameter user_id is sent under the key userId, since only the annotation value
     * reaches the server.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Flowable<HttpResult<Optional>> logout(@Field("userId") String user_id);


    /**
     * Eleven String fields go in a single body. Because every parameter has the same type, passing
     * arguments in the wrong order compiles fine and silently sends values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("user/perfectingPersonalInfo")
    Flowable<HttpResult<EmptyBean>>
    perfectingPersonalInfo(@Field("userId") String userId, @Field("telephoneNum") String telephoneNum,
                           @Field("idNumber") String idNumber, @Field("email") String email, @Field("academicDegree") String academicDegree,
                           @Field("education") String education, @Field("termOfValidity") String termOfValidity,
                           @Field("orgName") String orgName, @Field("speciality") String speciality,
                           @Field("category") String category,
                           @Field("sex") String sex);

    @FormUrlEncoded
    @POST("user/identityInfoCheck")
    Flowable<HttpResult<Optional>>
    identityInfoCheck(@Field("userId") String userId, @Field("realName") String realName,
                      @Field("idNumber") String idNumber);

    /**
     * This returns EducationAcademicBean itself rather than an HttpResult, so RxUtil's
     * handleResult and handle_Result cannot be composed onto it.
     */
    @FormUrlEncoded
    @POST("user/getEducationAcademicDegreeInfo?")
    Flowable<EducationAcademicBean> getEducationAcademicDegreeInfo(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("user/getPersonalInfo")
    Flowable<HttpResult<UserInfoBean>>
    getPersonalInfo(@Field("userId") String userId);


    @FormUrlEncoded
    @POST("user/getPersonalComplete")
    Flowable<HttpResult<PersonalCompleteBean>>
    getPersonalComplete(@Field("userId") String userId);

    /**
     * Certificates are identified by userCertificateId here and in deleteUserCertificate, whose
     * server path is delUserCertificate despite the Java name.
     */
    @FormUrlEncoded
    @POST("user/addUserCertificate")
    Flowable<HttpResult<EmptyBean>>
    addUserCertificate(@Field("userId") String userId, @Field("userCertificateName") String userCertificateName
            , @Field("userCertificateId") String userCertificateId);

    @FormUrlEncoded
    @POST("user/delUserCertificate")
    Flowable<HttpResult<EmptyBean>>
    deleteUserCertificate(@Field("userId") String userId, @Field("userCertificateId") String userCertificateId);


    @FormUrlEncoded
    @POST("user/setFaceIdentification")
    Flowable<HttpResult<Optional>>
    setFaceIdentification(@Field("userId") String userId, @Field("faceIdentification") String faceIdentification);

    /**
     * The data is a JSON array. Retrofit reads the full generic return type, so
     * List<SelectCerBean> must stay in the signature for Gson to build each element.
     */
    @FormUrlEncoded
    @POST("user/getUserCertificateMenus")
    Flowable<HttpResult<List<SelectCerBean>>>
    getUserCertificateMenus(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("user/getUserIdCardImage")
    Flowable<HttpResult<UserIdCardBean>>
    getUserIdCardImage(@Field("userId") String userId);

    @Multipart
    @POST("common/uploadFileServlet")
    Flowable<HttpResult<Optional>>
    uploadFileServlet(@Part("fileType") RequestBody fileType, @Part("fileRelationId") RequestBody fileRelationId, @Part MultipartBody.Part file);


    /************** tool ****************/

    // 工具下载地址
    @FormUrlEncoded
    @POST("toolVersionUpdateController.do?getToolUpdateVersionInfo")
    Flowable<VersionBean> getToolUpdateVersionInfo(@Field("toolType") String toolType,
                                                   @Field("platformId") String platformId,
                                                   @Field("version") String version);

    //工具扫码登录
    @FormUrlEncoded
    @POST("toolScanning/appSetLoginToolInfoToAppService")
    Flowable<HttpResult<Optional>> login(@Field("TId") String TId,
                                         @Field("userId") String userId,
                                         @Field("telephoneNum") String telephoneNum,
                                         @Field("QRCodeType") String QRCodeType);


    //工具扫码授权
    @FormUrlEncoded
    @POST("toolScanning/setQRCodeToolIsScaned")
    Flowable<HttpResult<Optional>> setQR(@Field("TId") String TId,
                                         @Field("userId") String userId,
                                         @Field("telephoneNum") String telephoneNum,
                                         @Field("QRCodeType") String QRCodeType);





    /************org 企业信息相关*********/

    //添加组织
    @FormUrlEncoded
    @POST("orgInfo/orgEidt")
    Flowable<HttpResult<Optional>> orgEidt(@Field("registerType") String registerType,
                                           @Field("orgId") String orgId,
                                           @Field("orgName") String orgName,
                                           @Field("orgCode") String orgCode,
                                           @Field("legalRealName") String legalRealName,
                                           @Field("legalIdNumber") String legalIdNumber,
                                           @Field("userId") String userId);

    //获取企业详情信息
    @FormUrlEncoded
    @POST("orgInfo/getOrgDetailInfoByOrgId")
    Flowable<HttpResult<OrgDetailBean>> getOrgDetailInfoByOrgId(@Field("orgId") String orgId, @Field("userId") String userId);

    //企业资料文件上传
    @FormUrlEncoded
    @POST("orgInfo/uploadOrgFile")
    Flowable<HttpResult<Optional>> uploadOrgFile(@Field("orgId") String orgId, @Field("fileRelationId") String fileRelationId,
                                                 @Field("userId") String userId, @Field("fileType") String fileType);

    //企业库 fetchOrgInfo
    @FormUrlEncoded
    @POST("orgInfo/fetchOrgInfo?")
    Flowable<HttpResult<FetchOrgBean>> fetchOrgInfo(@Field("orgId") String orgId);


    //获取基础税信息
    @FormUrlEncoded
    @POST("orgInfo/getOrgTaxpayerTypeInfo?")
    Flowable<HttpResult<OrgTaxpayerBean>> getOrgTaxpayerTypeInfo(@Field("orgId") String orgId, @Field("userId") String userId);

    //添加基础税信息
    @FormUrlEncoded
    @POST("orgInfo/addOrgTaxpayerTypeInfo?")
    Flowable<HttpResult<Optional>> addOrgTaxpayerTypeInfo(@Field("taxNumber") String taxNumber, @Field("userId") String userId,
                                                          @Field("orgId") String orgId, @Field("taxpayerType") String taxpayerType);

    //获取基础银行信息
    @FormUrlEncoded
    @POST("orgInfo/getOrgBankInfo?")
    Flowable<HttpResult<OrgBankBean>> getOrgBankInfo(@Field("orgId") String orgId, @Field("userId") String userId);

    //添加基础银行信息
    @FormUrlEncoded
    @POST("orgInfo/addOrgBankInfo?")
    Flowable<HttpResult<Optional>> addOrgBankInfo(@Field("orgId") String orgId, @Field("userId") String userId,
                                                  @Field("bankName") String bankName, @Field("bankAccount") String bankAccount,
                                                  @Field("registeredCapital") String registeredCapital);

}
