package com.telvario.tpp.bean;

/**
 * Completeness of the three identity steps, "01" = done.
 */
public class PersonalCompleteBean {
    /**
     * Any value other than "01", null included, means the step is not done.
     */
    public String userInfoIntact;
    public String uploadIdCard;
    public String faceIdentification;
}
