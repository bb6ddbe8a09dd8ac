/*
 * Plain holder for an organisation's bank and capital strings.
 */
package com.telvario.tpp.bean;

/**
 * 银资信息 (getOrgBankInfo)
 */
public class OrgBankBean {
    public String bankName;
    public String bankAccount;
    public String registeredCapital;
}
