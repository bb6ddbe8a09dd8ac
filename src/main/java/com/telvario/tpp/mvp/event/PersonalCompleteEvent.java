/*
 * Marker event with no fields; a receiver can act only on the fact that an instance arrived.
 */
package com.telvario.tpp.mvp.event;

public class PersonalCompleteEvent {
}
