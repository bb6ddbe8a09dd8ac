package com.telvario.tpp.bean;

/**
 * A web page ended the session: the app logs out locally.
 */
public class JsNatBarRefreshEvent {
}
