/*
 * Edits an organization's name and 18-character code, and for managers also the admin's name and
 * ID number, then sends them to the presenter. initView reads the current values from the intent
 * extras and shows the admin fields only when the "isManager" extra is "manage". The register
 * button, bound in ModifyOrgInfoActivity_ViewBinding, calls submit with that same user type.
 * onModifySuccess shows a success dialog whose OK button closes the screen, and it posts
 * RefreshOrgListEvent.
 */
package com.telvario.tpp.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.RefreshOrgListEvent;
import com.telvario.tpp.contract.IModifyOrgInfoPresenter;
import com.telvario.tpp.contract.IModifyOrgInfoView;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.view.dialog.CenterDialogBuilder;
import com.telvario.tpp.presenter.impl.ModifyOrgInfoPresenterImpl;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 机构信息录入界面
 */
public class ModifyOrgInfoActivity extends BaseActivity<IModifyOrgInfoPresenter> implements IModifyOrgInfoView {


    /**
     * Found inside adminLayout in initView, not by the binding; they exist even while the layout
     * is hidden, and their text is sent to the presenter for every user type.
     */
    private EditText adminNameEditor;
    private EditText adminIdEditor;
    /**
     * Assigned by ModifyOrgInfoActivity_ViewBinding and filled in initView from the extras.
     */
    ClearEditText editOrgName;
    EditText editOrgCode;
    private View adminLayout;

    /**
     * Replaced in initView by the "isManager" extra; passed to submit on every register click.
     */
    private String userType = "legal";
    private String orgId = "";
    private String orgCode = "";
    private String orgName = "";
    private String legalIdNumber = "";
    private String legalName = "";


    @Override
    protected void createPresenter() {
        presenter = new ModifyOrgInfoPresenterImpl(appContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_org_info;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        //接收前台页面传过来的值
        orgId = bundle.getString("orgId");
        orgCode = bundle.getString("orgCode");
        orgName = bundle.getString("orgName");
        // Only "manage" reveals the admin fields; any other value leaves adminLayout as the layout
        // defines it.
        userType = bundle.getString("isManager");
        legalName = bundle.getString("legalName");
        legalIdNumber = bundle.getString("legalIdNumber");
        adminLayout = findViewById(R.id.admin_layout);
        adminNameEditor = adminLayout.findViewById(R.id.admin_name_editor);
        adminIdEditor = adminLayout.findViewById(R.id.admin_id_editor);
        // Managers see the admin fields pre-filled from the legalName and legalIdNumber extras.
        if(userType.equals("manage")){  //机构管理员
            adminLayout.setVisibility(View.VISIBLE);
            adminNameEditor.setText(legalName);
            adminIdEditor.setText(legalIdNumber);
        }
        editOrgName.setText(orgName);
        editOrgCode.setText(orgCode);
    }

    //显示保存成功提示框
    private void showSuccessDialog() {
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(context);
        builder.setStyle(R.style.BaseDialog);
        builder.setLayout(R.layout.dialog_success);
        builder.setListener(new CenterDialogBuilder.Builder.onClickListener() {
            @Override
            public void onOkClick() {
                finish();
            }
        });
        builder.setGravity(Gravity.CENTER);
        builder.setWidthRatio(.7f);
        builder.show();
    }

    /**
     * isLegal takes the userType values. "manage" enables the admin field checks, and "legal" maps
     * to "00" while every other value maps to "01".
     */
    private void submit(String isLegal) {
        // The loading dialog is shown first, so each failed check below hides it again before
        // returning.
        loadingDialog.show();
        hideKeyboard();
        if(TextUtils.isEmpty(editOrgName.getText().toString())){
            showToast(R.string.org_name_empty);
            loadingDialog.hide();
            return;
        }
        if(TextUtils.isEmpty(editOrgCode.getText().toString())){
            showToast(R.string.org_code_empty);
            loadingDialog.hide();
            return;
        }
        // The code must be exactly 18 characters; 17 characters fail here even though they passed
        // the empty check.
        if (editOrgCode.getText().length() != 18) {
            showToast(R.string.org_code_length_error);
            loadingDialog.hide();
            return;
        }
        // The admin checks run when isLegal is "manage", the value that reveals the fields.
        if ("manage".equals(isLegal) && adminNameEditor.getText().length() == 0) {
            loadingDialog.hide();
            showToast(R.string.org_admin_name_empty);
            return;
        }
        if ("manage".equals(isLegal) && adminIdEditor.getText().length() == 0) {
            loadingDialog.hide();
            showToast(R.string.org_admin_id_empty);
            return;
        }
        // Uses CommonUtil.isIdNumber, not the checksum code in LoginActivity.
        if ("manage".equals(isLegal) && !CommonUtil.isIdNumber(adminIdEditor.getText().toString())) {
            loadingDialog.hide();
            showToast(R.string.org_admin_id_invalid);
            return;
        }
        // Shown only after every check has passed, just before the request is sent.
        showDialog("",false);


        // After this mapping, the presenter also gets orgId from the extras and the user id stored
        // under "sp_user_id".
        if ("legal".equals(isLegal)) {
            isLegal = "00";
        } else {
            isLegal = "01";
        }
        //提交机构信息
        presenter.modifyOrgInfo(isLegal, orgId, editOrgName.getText().toString(), editOrgCode.getText().toString(), adminNameEditor.getText().toString(), adminIdEditor.getText().toString(), SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    public void onModifySuccess() {
        // The dialog's OK button finishes this activity; the event is posted at once, before OK is
        // pressed.
        showSuccessDialog();
        EventBus.getDefault().post(new RefreshOrgListEvent());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register:
                // userType decides both whether the admin checks run and which "00"/"01" flag is
                // sent.
                submit(userType);
                break;
        }
    }
}
