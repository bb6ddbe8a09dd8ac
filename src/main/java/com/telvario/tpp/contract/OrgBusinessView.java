/*
 * Callbacks for the licence upload step and the final submission.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BaseView;

public interface OrgBusinessView extends BaseView {
    void uploadBusinessLicense();

    void onSubmitSuccess();
}
