/*
 * Holds the certificate rows in a list that is never null and switches every row's delete icon on
 * or off together. getData always hands back an ArrayList view of the base list.
 */
package com.telvario.tpp.adapter;

import android.content.Context;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.mvp.adapter.AdapterCategoryInfo;
import com.telvario.tpp.presenter.impl.PersonInfoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The certificate list of PersonInfoActivity: AdapterCategoryInfo's rows, whose delete icons show in edit mode.
 */
public class CertificateAdapter extends AdapterCategoryInfo {

    public CertificateAdapter(Context context, List<UserInfoBean.UserCertificateListBean> data,
                              PersonInfoPresenterImpl presenter) {
        // A null list becomes a new empty list, so setEditMode and getData can loop over it
        // without a null check.
        super(R.layout.item_category_info, data == null ? new ArrayList<>() : data, presenter);
    }

    public void setEditMode(boolean editMode) {
        for (UserInfoBean.UserCertificateListBean item : getData()) {
            // The flag is kept on each bean rather than on the adapter, so rows added later start
            // hidden until setEditMode runs again.
            item.isVisibility = editMode;
        }
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<UserInfoBean.UserCertificateListBean> getData() {
        List<UserInfoBean.UserCertificateListBean> data = super.getData();
        // When the base list is not an ArrayList, a copy is returned, so changes made to that copy
        // do not reach the adapter.
        return data instanceof ArrayList ? (ArrayList<UserInfoBean.UserCertificateListBean>) data : new ArrayList<>(data);
    }
}
