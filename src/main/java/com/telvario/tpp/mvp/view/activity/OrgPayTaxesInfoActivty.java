/*
 * Shows an organization's taxpayer type and tax number, and lets managers open PayTaxesActivity to
 * edit either one. initDialog reads the isManager flag and registers on EventBus. A sticky
 * OrgInfoEvent then supplies orgId and starts the first load through the presenter. The
 * presenter's result returns through showTaxpayerInfo. A later RefrushOrgTaxesEvent triggers a
 * reload with the stored orgId.
 */
package com.telvario.tpp.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.OrgInfoEvent;
import com.telvario.tpp.bean.OrgTaxpayerBean;
import com.telvario.tpp.bean.RefrushOrgTaxesEvent;
import com.telvario.tpp.contract.OrgPayTaxesInfoPresenter;
import com.telvario.tpp.contract.OrgPayTaxesView;
import com.telvario.tpp.core.presenter.OrgPayTaxesInfoPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 纳税信息
 */
public class OrgPayTaxesInfoActivty extends BaseActivity<OrgPayTaxesInfoPresenter> implements OrgPayTaxesView {

    TextView payTaxesType;
    TextView dutyParagraph;

    /**
     * Set only from OrgInfoEvent; refreshData and onViewClicked both depend on it having arrived.
     */
    private String orgId;

    private boolean isManager = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_pay_taxes_info;
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgPayTaxesInfoPresenterImpl(appContext, this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrgInfo(OrgInfoEvent event) {
        orgId = event.orgId;
        // Reloads using orgId together with the user id stored in shared preferences under
        // "sp_user_id".
        presenter.loadTaxpayerInfo(orgId, SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    public void initDialog() {
        // getExtras is dereferenced directly, so the intent must carry extras; a missing
        // "isManager" key reads as false.
        isManager = getIntent().getExtras().getBoolean("isManager");
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering here also delivers any sticky OrgInfoEvent at once, so the first load
            // can start during this call.
            EventBus.getDefault().register(this);
        }
        if(isManager){
            Drawable drawable = getResources().getDrawable(R.mipmap.jiantou);
            // setCompoundDrawables draws using the bounds already set on the drawable, so bounds
            // are set to its minimum size first. The one drawable instance is shared by both
            // views.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            payTaxesType.setCompoundDrawables(null, null, drawable,null);
            dutyParagraph.setCompoundDrawables(null, null, drawable,null);
        }

    }

    @Override
    public void showTaxpayerInfo(OrgTaxpayerBean bean) {
        payTaxesType.setText(bean.taxpayerType);
        dutyParagraph.setText(bean.taxNumber);
    }

    public void onViewClicked(View view) {
        // Every tap builds a bundle of orgId, a "type" key that names which field is being edited,
        // and "primary", which carries the field's current text.
        Bundle bundle = new Bundle();
        bundle.putString("orgId",orgId);
        switch (view.getId()) {
            case R.id.payTaxesType:
                bundle.putString("type","payTaxes");
                bundle.putString("primary",payTaxesType.getText().toString());
                // Non-managers get no navigation; the bundle is simply dropped.
                if(isManager)
                    startActivity(PayTaxesActivity.class,bundle);
                break;
            case R.id.dutyParagraph:
                bundle.putString("type","dutyParagraph");
                bundle.putString("primary",dutyParagraph.getText().toString());
                if(isManager)
                    startActivity(PayTaxesActivity.class,bundle);
                break;
        }
    }

    /**
     * Not sticky: only events posted while this activity is registered cause a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefrushOrgTaxesEvent event) {

        presenter.loadTaxpayerInfo(orgId, SpUtil.getString(context, "sp_user_id"));

    }
}
