package com.telvario.tpp.bean;

/**
 * The login state changed; flag "okhttp" means the stored data is already current.
 */
public class RefreshInfoEvent {
    public String flag;

    /**
     * Any flag other than "okhttp", null included, gives no promise that the stored data is
     * current.
     */
    public RefreshInfoEvent(String flag) {
        this.flag = flag;
    }
}
