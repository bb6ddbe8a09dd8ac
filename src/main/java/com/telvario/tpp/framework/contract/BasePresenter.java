package com.telvario.tpp.framework.contract;

/**
 * Marker of every presenter contract; the screens drive a presenter through PresenterLifecycle.
 */
public interface BasePresenter {
}
