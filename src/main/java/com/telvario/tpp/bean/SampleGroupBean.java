/*
 * One heading of the certificate catalogue, with its entries. The constructor keeps the list it is
 * given rather than a copy, so later changes to that list show here.
 */
package com.telvario.tpp.bean;

import java.util.List;

/**
 * A certificate group with its entries, shown by CertGroupAdapter.
 */
public class SampleGroupBean {
    public List<SampleChildBean> children;
    public String id;
    public String certificateName;
    /**
     * Catalogue entries whose fatherCode equals this value belong under this group.
     */
    public String menuCode;

    public SampleGroupBean(List<SampleChildBean> children, String id, String certificateName, String menuCode) {
        this.children = children;
        this.id = id;
        this.certificateName = certificateName;
        this.menuCode = menuCode;
    }
}
