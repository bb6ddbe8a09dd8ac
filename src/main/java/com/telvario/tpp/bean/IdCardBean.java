package com.telvario.tpp.bean;

/**
 * What the OCR service reads off one side of an ID card: name, num and sex from the portrait side,
 * end_date ("yyyyMMdd" or "长期") from the emblem side; success is false when nothing was read.
 */
public class IdCardBean {

    private boolean success;
    private String name;
    private String num;
    private String sex;
    private String end_date;

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getSex() {
        return sex;
    }

    public String getEnd_date() {
        return end_date;
    }
}
