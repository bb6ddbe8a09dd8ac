package com.telvario.tpp.bean;

/**
 * Posted by PayTaxesActivity after a save; the taxpayer and bank screens reload.
 */
public class RefrushOrgTaxesEvent {
}
