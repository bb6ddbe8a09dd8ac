package com.telvario.tpp.bean;

/**
 * What the OCR service reads off a business licence; success is false when nothing was read.
 */
public class BusinessLicenseBean {

    public boolean success;
    /** 统一社会信用代码 */
    public String reg_num;
    public String name;
}
