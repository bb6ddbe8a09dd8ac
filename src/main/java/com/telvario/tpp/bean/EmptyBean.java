package com.telvario.tpp.bean;

/**
 * The empty "data" of answers the app reads nothing from.
 */
public class EmptyBean {
}
