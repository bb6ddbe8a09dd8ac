package com.telvario.tpp.bean;

/**
 * A certificate the user can tick in CertGroupAdapter.
 */
public class SampleChildBean {
    public String id;
    public String certificateName;
    public boolean checked;

    /**
     * checked starts false and is only ever set outside this constructor.
     */
    public SampleChildBean(String id, String certificateName) {
        this.id = id;
        this.certificateName = certificateName;
    }
}
