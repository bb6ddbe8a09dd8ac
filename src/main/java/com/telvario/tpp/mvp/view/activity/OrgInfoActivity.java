/*
 * Shows the organization-info menu as a vertical RecyclerView whose rows come from six fixed
 * section titles. When initDialog runs it fills the title list and hands it to OrgInfoAdapter with
 * a LinearLayoutManager.
 */
package com.telvario.tpp.mvp.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;
import com.telvario.tpp.contract.OrgInfoView;
import com.telvario.tpp.core.presenter.OrgInfoPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.view.adapter.OrgInfoAdapter;

import java.util.ArrayList;

/**
 * 机构信息
 */
public class OrgInfoActivity extends BaseActivity<OrgInfoPresenterImpl> implements OrgInfoView {

    RecyclerView orgInfoRecycler;
    /**
     * Filled only by initDialog; each call appends the six titles again.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_info;
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgInfoPresenterImpl(appContext, this);
    }

    @Override
    public void initDialog() {

        tabTitles.add("基本信息");
        tabTitles.add("银资信息");
        tabTitles.add("纳税信息");
        tabTitles.add("业绩信息");
        tabTitles.add("资质信息");
        tabTitles.add("信用信息");

        // The layout manager must be set for the RecyclerView to lay out any rows; without it the
        // adapter's items are not shown.
        orgInfoRecycler.setLayoutManager(new LinearLayoutManager(appContext));
        OrgInfoAdapter adapter = new OrgInfoAdapter(appContext, tabTitles);
        orgInfoRecycler.setAdapter(adapter);

    }
}
