package com.telvario.tpp.bean;

/**
 * getUserIdCardImage: where the uploaded front of the user's ID card can be downloaded.
 */
public class UserIdCardBean {

    /**
     * Stays null when the answer carries no such field, so check it before loading.
     */
    public String idCardFrontImageDownUrl;
}
