/*
 * Face-check callbacks: the stored ID card image arrives, then a passed check.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.UserIdCardBean;
import com.telvario.tpp.framework.contract.BaseView;

public interface FaceDiscernView extends BaseView {

    void onIdCardLoaded(UserIdCardBean userIdCardBean);

    void onFaceVerified();
}
