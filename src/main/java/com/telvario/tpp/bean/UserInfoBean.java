/*
 * Mutable profile of the signed-in user, with a nested type for each certificate the user holds.
 */
package com.telvario.tpp.bean;

import java.util.List;

/**
 * The signed-in user, as personalRegister and getPersonalInfo return it.
 */
public class UserInfoBean {

    public String userId;
    /**
     * MyApp.saveUserInfo stores this and the six fields that follow it; a null here leaves the
     * stored value in place.
     */
    public String token;
    public String telephoneNum;
    public String realName;
    public String idNumber;
    public String headPortraitUrl;
    public String uploadIdCard;
    public String deviceName;
    public String email;
    public String termOfValidity;
    public String orgName;
    public String speciality;
    public String category;
    public String education;
    public String academicDegree;
    public List<UserCertificateListBean> userCertificateList;

    public static class UserCertificateListBean {
        public String userCertificateId;
        public String userCertificateName;
        /**
         * Set for every row at once by CertificateAdapter.setEditMode; it is true while the delete
         * icons show.
         */
        public boolean isVisibility;
    }
}
