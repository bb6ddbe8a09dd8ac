package com.telvario.tpp.presenter.base;

/**
 * The presenter type of the screens that set their presenter in initPresenter().
 */
public interface BasePresenter extends com.telvario.tpp.framework.contract.BasePresenter {
}
