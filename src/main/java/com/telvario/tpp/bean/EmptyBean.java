package com.telvario.tpp.bean;

/**
 * Data of an answer that carries nothing.
 */
public class EmptyBean {
}
