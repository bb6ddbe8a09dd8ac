/*
 * Told when a save succeeds, and separately when a save has finished.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BaseView;

public interface PayTaxesView extends BaseView {
    void onSaveSuccess();

    void onSaveComplete();
}
