/*
 * Passes the form's seven values to orgEidt unchanged. On success it closes the view's progress
 * dialog, then reports success.
 */
package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.IModifyOrgInfoPresenter;
import com.telvario.tpp.contract.IModifyOrgInfoView;
import com.telvario.tpp.framework.base.RxPresenter;
import com.telvario.tpp.http.RxUtil;

/**
 * 机构信息录入: saves the organisation through orgEidt.
 */
public class ModifyOrgInfoPresenterImpl extends RxPresenter<IModifyOrgInfoView> implements IModifyOrgInfoPresenter {

    /**
     * The context is not kept; the presenter needs only the view.
     */
    public ModifyOrgInfoPresenterImpl(Context context, IModifyOrgInfoView view) {
        super(view);
    }

    /** orgEidt registers (empty orgId) or edits the organisation. */
    @Override
    public void modifyOrgInfo(String registerType, String orgId, String orgName, String orgCode, String legalRealName, String legalIdNumber, String userId) {
        // The argument order must match orgEidt's own parameters, which this method's signature
        // mirrors.
        call(api().orgEidt(registerType, orgId, orgName, orgCode, legalRealName, legalIdNumber, userId), RxUtil.handle_Result(), r -> {
            view.dismissDialog();
            view.onModifySuccess();
        });
    }
}
