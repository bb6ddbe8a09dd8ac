package com.telvario.tpp.bean;

/**
 * One entry of the certificate catalogue (user/getUserCertificateMenus). An empty fatherCode marks a group;
 * the other entries belong to the group whose menuCode equals their fatherCode.
 */
public class SelectCerBean {
    public String id;
    public String certificateName;
    public String menuCode;
    /**
     * Entries are matched to groups by code, never by their order in the answer.
     */
    public String fatherCode;
}
