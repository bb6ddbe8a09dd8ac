package com.telvario.tpp.bean;

/**
 * The legal representative's ID card photos were uploaded.
 */
public class LegalIdCardEvent {
}
