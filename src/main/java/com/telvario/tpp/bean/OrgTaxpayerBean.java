/*
 * Plain holder for an organisation's taxpayer type and tax number.
 */
package com.telvario.tpp.bean;

/**
 * 纳税信息 (getOrgTaxpayerTypeInfo)
 */
public class OrgTaxpayerBean {
    public String taxpayerType;
    public String taxNumber;
}
