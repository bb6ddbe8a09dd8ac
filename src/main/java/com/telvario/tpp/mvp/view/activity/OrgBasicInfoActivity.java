/*
 * Shows an organization's basic details: name, code, legal representative, ID number, contact
 * person and phone. When initDialog runs it passes the "orgId" intent extra to the presenter. The
 * presenter's result comes back through showBasicInfo, which copies the bean's fields into the
 * bound text views.
 */
package com.telvario.tpp.mvp.view.activity;

import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.FetchOrgBean;
import com.telvario.tpp.contract.OrgBasicInfoPresenter;
import com.telvario.tpp.contract.OrgBasicInfoView;
import com.telvario.tpp.core.presenter.OrgBasicInfoPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;

/**
 * 机构信息 - 基本信息
 */

public class OrgBasicInfoActivity extends BaseActivity<OrgBasicInfoPresenter> implements OrgBasicInfoView {

    /**
     * The text views are assigned by OrgBasicInfoActivity_ViewBinding and are null until that
     * binding has run.
     */
    TextView orgName;
    TextView orgCode;

    TextView contactNumbder;
    TextView contacts;
    TextView legalIdNumber;
    TextView legalName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_basic_info;
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgBasicInfoPresenterImpl(appContext, this);
    }

    @Override
    public void initDialog() {
        // If the intent has no "orgId" extra, the presenter is given null.
        presenter.loadBasicInfo(getIntent().getStringExtra("orgId"));
    }

    @Override
    public void showBasicInfo(FetchOrgBean bean) {
        // bean is dereferenced directly, so the presenter must not deliver a null bean.
        orgName.setText(bean.orgName);
        orgCode.setText(bean.orgCode);

        legalName.setText(bean.legalRealName);
        legalIdNumber.setText(bean.legalIdNumber);

        contacts.setText(bean.linkerName);
        contactNumbder.setText(bean.linkTel);
    }

}
