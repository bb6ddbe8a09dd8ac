package com.telvario.tpp.bean;

/**
 * A web page's request to the app: action "0" opens login, any other shows msg.
 */
public class JsNatBarEvent {
    public String action;
    public String msg;

    /**
     * msg matters only when action is not "0".
     */
    public JsNatBarEvent(String action, String msg) {
        this.action = action;
        this.msg = msg;
    }
}
