/*
 * Lets the user pick certificates from a two-level list and save the choice. loadData disables the
 * completion button, shows a dialog and asks the presenter for the list for the stored user id.
 * The presenter answers through showCertList, which groups the flat list into parents with
 * children and installs a CertGroupAdapter that is also handed the completion button. A click on
 * completion sends the adapter's selected ids to saveCerts. finishWithRefresh then closes the
 * screen and posts an EditRefreshEvent.
 */
package com.telvario.tpp.mvp.view.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.SampleChildBean;
import com.telvario.tpp.bean.SampleGroupBean;
import com.telvario.tpp.bean.SelectCerBean;
import com.telvario.tpp.contract.SelectCertPresenter;
import com.telvario.tpp.contract.SelectCertView;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.adapter.CertGroupAdapter;
import com.telvario.tpp.mvp.event.EditRefreshEvent;
import com.telvario.tpp.presenter.impl.SelectCertPresenterImpl;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectCertActivity extends BaseActivity<SelectCertPresenter> implements SelectCertView {
    private CertGroupAdapter adapter;

    AppCompatButton completion;

    @Override
    public void finishWithRefresh() {
        finish();
        // Posting after finish still reaches subscribers, because finish only schedules the
        // activity's teardown.
        EventBus.getDefault().post(new EditRefreshEvent());
    }

    @Override
    protected void initPresenter() {
        this.presenter = new SelectCertPresenterImpl(this.activity, this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The button starts disabled and is handed to the adapter in showCertList.
        this.completion.setEnabled(false);
        showDialog("", true);
        presenter.loadCertList(SpUtil.getString(this, "sp_user_id"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cert;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.completion) {
            showDialog("", false);
            // adapter is only assigned in showCertList, so this click path assumes the list has
            // already loaded.
            presenter.saveCerts(SpUtil.getString(context, "sp_user_id"), this.adapter.getSelectedIds(), "");
        }
    }

    @Override
    public void showCertList(List<SelectCerBean> list) {
        SampleGroupBean sampleGroupBean;
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<SampleGroupBean> groupList = new ArrayList<>();
        ArrayList<SampleGroupBean> groupsWithChildren = new ArrayList<>();
        // entries without a parent code become the groups
        for (int i = 0; i < list.size(); i++) {
            ArrayList<SampleChildBean> emptyChildren = new ArrayList<>();
            // A null fatherCode and an empty fatherCode both mark a top-level entry.
            if (list.get(i).fatherCode == null || list.get(i).fatherCode.isEmpty()) {
                groupList.add(new SampleGroupBean(emptyChildren, list.get(i).id, list.get(i).certificateName, list.get(i).menuCode));
            }
        }
        Log.d("TAGG", "list:=== " + groupList.size());
        // attach every entry whose parent code matches a group's menu code
        for (int i = 0; i < groupList.size(); i++) {
            List<SampleChildBean> children = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).fatherCode != null && !list.get(j).fatherCode.isEmpty()) {
                    if (groupList.get(i).menuCode.equals(list.get(j).fatherCode)) {
                        children.add(new SampleChildBean(list.get(j).id, list.get(j).certificateName));
                    }
                }
            }
            // Each group is rebuilt with its filled children list in place of the empty one used
            // while collecting.
            sampleGroupBean = new SampleGroupBean(children, groupList.get(i).id, groupList.get(i).certificateName, groupList.get(i).menuCode);
            groupsWithChildren.add(sampleGroupBean);
        }
        this.adapter = new CertGroupAdapter(groupsWithChildren, this, this.completion);
        recyclerView.setAdapter(this.adapter);
    }
}
