package com.telvario.tpp.bean;

/**
 * Posted after an organisation was saved or a file of it uploaded.
 */
public class RefreshOrgListEvent {
}
