/*
 * Shows an organization's summary card: logo, name, legal representative, administrator,
 * administrator phone and issue date. The data arrives as a sticky OrgInformationEvent on EventBus
 * rather than through the presenter. The card's entries open the basic-info, tax and bank-capital
 * screens.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.OrgInformationEvent;
import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.core.presenter.OrgInformationPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgInformationActivity extends BaseActivity<OrgInformationPresenterImpl> implements FilePreviewView {
    ImageView logo;
    TextView orgName;
    TextView legalName;
    TextView adminName;
    TextView adminPhone;
    TextView awardDate;

    /**
     * Set only by setOrgInfo, so it stays null until an OrgInformationEvent has been delivered.
     */
    private String orgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_information;
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgInformationPresenterImpl(appContext, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.basicInfo:
                // Passes the orgId taken from the event; if no event has arrived yet, this extra
                // is null.
                context.startActivity(new Intent(context, OrgBasicInfoActivity.class).putExtra("orgId", orgId));
                break;
            case R.id.payTaxesInfo:
                // Reuses this activity's own intent with only the target class changed, so every
                // extra it was started with, such as the "isManager" flag that
                // OrgPayTaxesInfoActivty reads, is passed along.
                startActivity(getIntent().setClass(context, OrgPayTaxesInfoActivty.class));
                break;
            case R.id.silverCapitalInfo:
                startActivity(getIntent().setClass(context, OrgSilverCapitalActivity.class));
                break;
        }
    }

    /**
     * Because the subscription is sticky, the last OrgInformationEvent posted before this activity
     * registered is delivered right after registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setOrgInfo(OrgInformationEvent event) {
        orgName.setText(event.bean.orgName);
        orgId = event.bean.orgId;
        // StringBuilder.append of a null String adds the text "null", so a missing field appears
        // as "null" after the label.
        legalName.setText(new StringBuilder("法定代表人姓名：").append(event.bean.legalRealName).toString());
        adminName.setText(new StringBuilder("机构授权管理员：").append(event.bean.manageName).toString());
        // Loads the portrait URL into logo as a 120 by 120 circle, using org_logo_default as the
        // placeholder.
        CommonUtil.loadCircleImage(context, event.bean.orginfoPortraitUrl, R.mipmap.org_logo_default, logo, 120, 120);

        adminPhone.setText(new StringBuilder("管理员手机号：").append(event.bean.telephoneNum).toString());
        awardDate.setText(new StringBuilder("颁发日期：").append(event.bean.effectiveDate).toString());


    }
}
