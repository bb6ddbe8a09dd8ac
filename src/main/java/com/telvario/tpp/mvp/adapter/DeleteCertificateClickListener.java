package com.telvario.tpp.mvp.adapter;

import android.view.View;

import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.util.SpUtil;

/**
 * Delete icon of a certificate row: drops the row and asks the server to delete it (user/delUserCertificate);
 * the presenter's view redraws the list once the server agrees.
 */
public class DeleteCertificateClickListener implements View.OnClickListener {

    private final AdapterCategoryInfo adapter;
    private final UserInfoBean.UserCertificateListBean item;

    public DeleteCertificateClickListener(AdapterCategoryInfo adapter, UserInfoBean.UserCertificateListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The row is taken out of the data at once. The list redraws when the presenter's view
        // calls refreshCertificateAdapter.
        adapter.getData().remove(item);
        // The user id is read from preferences under "sp_user_id".
        adapter.presenter.deleteCertificate(SpUtil.getString(v.getContext(), "sp_user_id"), item.userCertificateId);
    }
}
