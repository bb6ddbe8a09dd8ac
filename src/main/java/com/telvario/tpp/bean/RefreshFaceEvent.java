package com.telvario.tpp.bean;

/**
 * The face check has passed.
 */
public class RefreshFaceEvent {
}
