package com.telvario.tpp.bean;

/**
 * Sticky event carrying the organisation id to the taxpayer and bank screens.
 */
public class OrgInfoEvent {
    public String orgId;

    /**
     * Posted sticky, so a screen opened after posting still receives the id.
     */
    public OrgInfoEvent(String orgId) {
        this.orgId = orgId;
    }
}
