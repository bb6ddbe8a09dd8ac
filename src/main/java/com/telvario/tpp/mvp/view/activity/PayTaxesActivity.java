/*
 * One edit screen for one organization field, chosen by the "type" extra. The tax type is picked
 * from a two-item list; the tax number, bank name, bank account or registered capital is typed
 * into a single EditText. The extras also carry orgId and "primary", the value the calling screen
 * currently shows. On completion the screen closes without a request if nothing changed. Otherwise
 * it shows the loading dialog and submits through the presenter. The presenter's success and
 * completion callbacks both post RefrushOrgTaxesEvent, so the calling screen reloads, and then
 * close this one.
 */
package com.telvario.tpp.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.RefrushOrgTaxesEvent;
import com.telvario.tpp.contract.PayTaxesPresenter;
import com.telvario.tpp.contract.PayTaxesView;
import com.telvario.tpp.presenter.impl.PayTaxesPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.view.adapter.AdapterUserInfo;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改缴税类型页面等
 */
public class PayTaxesActivity extends BaseActivity<PayTaxesPresenter> implements PayTaxesView {

    RecyclerView payTaxesType;
    EditText dutyParagraph;
    AppCompatButton completion;
    /**
     * One of payTaxes, dutyParagraph, bankName, bankAccount or registeredCapital; for any other
     * value, initDialog and onViewClicked take no branch.
     */
    private String type;
    private List<String> taxTypes = new ArrayList<>();
    /**
     * Position of primary in taxTypes, or -1 from indexOf when primary is neither of the two
     * entries.
     */
    private int initialIndex = 0;
    private String orgId;
    private String primary;
    /**
     * Not private and never written inside this class; onViewClicked compares it with initialIndex
     * and uses it to pick the submitted tax type.
     */
    int selectedIndex = 0;

    /**
     * The refresh event lets OrgSilverCapitalActivity and any other subscriber reload before this
     * screen closes.
     */
    @Override
    public void onSaveSuccess() {
        //        成功之后重新加载数据
        EventBus.getDefault().post(new RefrushOrgTaxesEvent());
        finish();
    }

    /**
     * Same handling as onSaveSuccess: either callback triggers the reload and closes the screen.
     */
    @Override
    public void onSaveComplete() {
        //        成功之后重新加载数据
        EventBus.getDefault().post(new RefrushOrgTaxesEvent());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_taxes;
    }

    /**
     * For typed fields, text equal to primary just closes the screen. submitBankInfo takes bank
     * name, account and capital in that order after orgId and user id, and sends the two untouched
     * slots as empty strings. For example, type bankAccount with primary "A" and typed "B" submits
     * (orgId, userId, "", "B", "").
     */
    public void onViewClicked() {
        if ("payTaxes".equals(type)) {
            if (initialIndex == selectedIndex) {
                finish();
            } else {
                loadingDialog.show();
                // The tax-number slot is left empty because only the tax type changes in this
                // mode.
                presenter.submitTaxInfo("", SpUtil.getString(context, "sp_user_id"), orgId, taxTypes.get(selectedIndex));
            }
        } else if ("dutyParagraph".equals(type)) {
            if (primary.equals(dutyParagraph.getText().toString())) {
                finish();
            } else {
                loadingDialog.show();
                // Mirror of the tax-type call: the number is filled in and the type slot left
                // empty.
                presenter.submitTaxInfo(dutyParagraph.getText().toString(), SpUtil.getString(context, "sp_user_id"), orgId, "");
            }
        } else if ("bankName".equals(type)) {
            if (primary.equals(dutyParagraph.getText().toString())) {
                finish();
            } else {
                loadingDialog.show();
                presenter.submitBankInfo(orgId, SpUtil.getString(context, "sp_user_id"), dutyParagraph.getText().toString(), "", "");
            }
        } else if ("bankAccount".equals(type)) {
            if (primary.equals(dutyParagraph.getText().toString())) {
                finish();
            } else {
                loadingDialog.show();
                presenter.submitBankInfo(orgId, SpUtil.getString(context, "sp_user_id"), "", dutyParagraph.getText().toString(), "");
            }
        } else if ("registeredCapital".equals(type)) {
            if (primary.equals(dutyParagraph.getText().toString())) {
                finish();
            } else {
                loadingDialog.show();
                presenter.submitBankInfo(orgId, SpUtil.getString(context, "sp_user_id"), "", "", dutyParagraph.getText().toString());
            }
        }
    }

    @Override
    public void initDialog() {
        // Starts disabled. DutyParagraphTextWatcher is attached before the prefill below, so that
        // setText call already passes through the watcher.
        completion.setEnabled(false);
        dutyParagraph.addTextChangedListener(new DutyParagraphTextWatcher(this));
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        primary = bundle.getString("primary");
        orgId = bundle.getString("orgId");

        if ("payTaxes".equals(type)) {
            titleBar.setTitle("纳税类型");
            // The order matters: initialIndex and selectedIndex are indices into this list, 0 for
            // the first entry and 1 for the second.
            taxTypes.add("一般纳税人");
            taxTypes.add("小规模纳税人");
            payTaxesType.setVisibility(View.VISIBLE);
            payTaxesType.setLayoutManager(new LinearLayoutManager(context));
            final AdapterUserInfo info = new AdapterUserInfo(taxTypes);
            // Example: a primary equal to the second entry gives 1 and highlights that row; an
            // unknown primary gives -1.
            initialIndex = taxTypes.indexOf(primary);
            info.setSelectedPosition(initialIndex);
            payTaxesType.setAdapter(info);
            info.setOnItemClickListener(new PayTaxesTypeItemClickListener(this, info));
        } else if ("dutyParagraph".equals(type)) {
            titleBar.setTitle("税号");
            // Prefilling with primary is what lets the unchanged-text check in onViewClicked
            // succeed when the user edits nothing.
            dutyParagraph.setText(primary);
            dutyParagraph.setVisibility(View.VISIBLE);

        } else if ("bankName".equals(type)) {
            titleBar.setTitle("开户银行");
            dutyParagraph.setText(primary);
            dutyParagraph.setVisibility(View.VISIBLE);
        } else if ("bankAccount".equals(type)) {
            titleBar.setTitle("银行账号");
            dutyParagraph.setText(primary);
            dutyParagraph.setVisibility(View.VISIBLE);
        } else if ("registeredCapital".equals(type)) {
            titleBar.setTitle("注册资本");
            dutyParagraph.setText(primary);
            dutyParagraph.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void createPresenter() {
        presenter = new PayTaxesPresenterImpl(appContext, this);

    }
}
