package com.telvario.tpp.bean;

/**
 * Sticky event carrying the chosen organisation to OrgAuthenticationActivity and OrgInformationActivity.
 */
public class OrgInformationEvent {
    public OrgDetailBean bean;

    /**
     * The bean is held, not copied, so later changes to it show through the event.
     */
    public OrgInformationEvent(OrgDetailBean bean) {
        this.bean = bean;
    }
}
