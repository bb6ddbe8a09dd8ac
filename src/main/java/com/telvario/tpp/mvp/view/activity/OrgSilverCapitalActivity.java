/*
 * Shows an organization's bank name, account number and registered capital, and lets a manager
 * open PayTaxesActivity to change any one of them. The organization id comes from a sticky
 * OrgInfoEvent that is delivered when initDialog registers this activity with EventBus. The
 * manager flag comes from the launching intent's extras. The presenter's loadData fills the three
 * TextViews through showBankInfo. After an edit, PayTaxesActivity posts RefrushOrgTaxesEvent, and
 * refreshData answers it by loading again with the same orgId and the stored user id.
 */
package com.telvario.tpp.mvp.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.OrgBankBean;
import com.telvario.tpp.bean.OrgInfoEvent;
import com.telvario.tpp.bean.RefrushOrgTaxesEvent;
import com.telvario.tpp.contract.OrgSilverCapitalPresenter;
import com.telvario.tpp.contract.OrgSilverCapitalView;
import com.telvario.tpp.presenter.impl.OrgSilverCapitalPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构银行账号展示页面
 */
public class OrgSilverCapitalActivity extends BaseActivity<OrgSilverCapitalPresenter> implements OrgSilverCapitalView {
    /**
     * The binding class fills these and gives each a click listener; each gains an arrow icon only
     * when isManager is true.
     */
    TextView openingBank;
    TextView accountNumber;
    TextView registeredCapital;

    /**
     * Set only by the sticky OrgInfoEvent, so it stays null if no such event was posted before
     * registration.
     */
    private String orgId;
    /**
     * Read from the intent extra "isManager"; it gates both the arrow icons and every edit
     * navigation.
     */
    private boolean isManager = false;

    @Override
    public void showBankInfo(OrgBankBean orgBankBean) {
        openingBank.setText(orgBankBean.bankName);
        accountNumber.setText(orgBankBean.bankAccount);
        registeredCapital.setText(orgBankBean.registeredCapital);
    }

    /**
     * Because the subscription is sticky, an OrgInfoEvent posted before this activity existed is
     * still delivered at registration, which is how orgId is set before the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getOrgInfo(OrgInfoEvent event) {
        orgId = event.orgId;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initDialog; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_silver_capital;
    }

    /**
     * Every branch sends orgId, a "type" key matching one of PayTaxesActivity's modes, and the
     * field's current text as "primary", which that screen compares against to skip unchanged
     * saves. Taps by non-managers do nothing.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        switch (view.getId()) {
            case R.id.opening_bank:
                if (isManager) {
                    bundle.putString("type", "bankName");
                    bundle.putString("primary", openingBank.getText().toString());
                    startActivity(PayTaxesActivity.class, bundle);
                }

                break;
            case R.id.account_number:
                if (isManager) {
                    bundle.putString("type", "bankAccount");
                    bundle.putString("primary", accountNumber.getText().toString());
                    startActivity(PayTaxesActivity.class, bundle);
                }

                break;
            case R.id.registered_capital:
                if (isManager) {
                    bundle.putString("type", "registeredCapital");
                    bundle.putString("primary", registeredCapital.getText().toString());
                    startActivity(PayTaxesActivity.class, bundle);
                }

                break;

        }
    }

    /**
     * PayTaxesActivity posts this after a save, so returning from an edit shows fresh values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefrushOrgTaxesEvent event) {
        presenter.loadData(orgId, SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    public void initDialog() {
        Bundle bundle = getIntent().getExtras();
        isManager = bundle.getBoolean("isManager");
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isManager) {
            Drawable drawable = getResources().getDrawable(R.mipmap.jiantou);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // applied here; the one Drawable instance is shared by all three views.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            openingBank.setCompoundDrawables(null, null, drawable, null);
            accountNumber.setCompoundDrawables(null, null, drawable, null);
            registeredCapital.setCompoundDrawables(null, null, drawable, null);
        }
        // Runs after registration, so on the main thread the sticky event has already filled
        // orgId.
        presenter.loadData(orgId, SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgSilverCapitalPresenterImpl(appContext, this);
    }
}
