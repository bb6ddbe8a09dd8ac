/*
 * Loads, for one user id, how far the identity steps have got.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BasePresenter;

public interface IdentityManagePresenterContract extends BasePresenter {
    void loadPersonalInfo(String userId);
}
