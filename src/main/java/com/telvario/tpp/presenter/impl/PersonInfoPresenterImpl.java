package com.telvario.tpp.presenter.impl;

import android.content.Context;

import com.telvario.tpp.contract.PersonInfoView;

/**
 * The personal info presenter under the name PersonInfoActivity and CertificateAdapter use; the work is done
 * by framework.presenter.PersonInfoPresenterImpl, which AdapterCategoryInfo holds.
 */
public class PersonInfoPresenterImpl extends com.telvario.tpp.framework.presenter.PersonInfoPresenterImpl {

    /**
     * Both arguments are passed on unchanged; this class adds only its package and name.
     */
    public PersonInfoPresenterImpl(Context context, PersonInfoView view) {
        super(context, view);
    }
}
