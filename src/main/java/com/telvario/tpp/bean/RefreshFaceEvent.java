package com.telvario.tpp.bean;

/**
 * The face check was passed; screens showing the identity state reload it.
 */
public class RefreshFaceEvent {
}
