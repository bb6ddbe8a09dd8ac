package com.telvario.tpp.contract;

import com.telvario.tpp.bean.FaceDiscernBean;
import com.telvario.tpp.framework.contract.BasePresenter;

public interface FaceDiscernPresenter extends BasePresenter {

    /**
     * The answer reaches the view through onIdCardLoaded.
     */
    void getIdCard(String userId);

    /** records the face check as done when the compare score passes */
    void checkFace(String userId, FaceDiscernBean result);
}
