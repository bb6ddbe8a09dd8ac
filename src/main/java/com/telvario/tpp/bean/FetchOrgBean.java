/*
 * Plain public fields for an organisation's registry record and its contact person.
 */
package com.telvario.tpp.bean;

/**
 * 企业库基本信息 (fetchOrgInfo)
 */
public class FetchOrgBean {
    public String orgName;
    public String orgCode;
    public String legalRealName;
    public String legalIdNumber;
    public String linkerName;
    public String linkTel;
}
