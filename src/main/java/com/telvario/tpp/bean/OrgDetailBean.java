package com.telvario.tpp.bean;

/**
 * 机构详情 (getOrgDetailInfoByOrgId); also the bean carried by OrgInformationEvent.
 */
public class OrgDetailBean {
    public String orgId;
    public String orgName;
    public String orgCode;
    public String orginfoPortraitUrl;
    public String legalRealName;
    public String manageName;
    public String telephoneNum;
    /**
     * The date stays the server's text. Nothing here parses it.
     */
    public String effectiveDate;
    /** "01" once both sides of the legal representative's ID card are uploaded. */
    public String isLegalIdCard;
}
