/*
 * Displays the signed-in user's profile and certificate list, which the presenter loads with the
 * stored user id and delivers to showUserInfo. Tapping a field posts a sticky EditUserInfoEvent
 * carrying a field code and the current text, then opens EditUserInfoActivity; an EditRefreshEvent
 * triggers the reload. showUserInfo also caches the user in MyApp, decides which rows are editable
 * or locked, and posts events for other subscribers. Certificates appear in an EditRecyclerView
 * with an edit-mode toggle and an add entry limited to five items.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvario.tpp.R;
import com.telvario.tpp.adapter.CertificateAdapter;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.PersonInfoPresenter;
import com.telvario.tpp.contract.PersonInfoView;
import com.telvario.tpp.presenter.impl.PersonInfoPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.event.EditRefreshEvent;
import com.telvario.tpp.mvp.event.EditUserInfoEvent;
import com.telvario.tpp.mvp.event.PersonalCompleteEvent;
import com.telvario.tpp.mvp.event.RefreshUserInfoEvent;
import com.telvario.tpp.util.SpUtil;
import com.southernbox.editmode.EditRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息页面
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoView {

    /**
     * Value views; the rows whose ids appear in onViewClicked open the editor when tapped.
     */
    TextView userName;
    TextView idNumber;
    TextView phone;
    TextView email;
    TextView effectiveDate;
    TextView mCompany;
    TextView education;
    TextView academicDegree;
    TextView mCategory;
    TextView mMajor;
    TextView mTvedit;
    /**
     * Label views; initDialog fills each with a red asterisk before its caption.
     */
    TextView tvName;
    TextView tvEmail;
    TextView tvIdcard;
    TextView tvUnit;
    TextView tvPhone;
    TextView tvData;
    TextView tvXueli;
    TextView tvXuewei;
    TextView tvMen;
    TextView tvZhuan;

    /**
     * Field codes sent as the first argument of EditUserInfoEvent; each row's click uses its own
     * code, and no two codes share a value.
     */
    private int effectiveDateType = 1;
    private int emailType = 2;
    private int educationType = 3;
    private int academicDegreeType = 4;
    private int idNumberType = 5;
    private int userNameType = 6;
    private int companyType = 7;
    private int majorType = 8;
    private int categoryType = 9;
    /**
     * The last profile received; the click handlers check its education, not the on-screen text,
     * before allowing degree or category edits.
     */
    private UserInfoBean userInfo;

    /**
     * The same list object as userInfo.userCertificateList; the add handler replaces null with an
     * empty list so that the size check can run.
     */
    private List<UserInfoBean.UserCertificateListBean> certificateList;

    /**
     * True while the certificate adapter is in edit mode; mTvedit's label names the action the
     * next tap will perform.
     */
    private boolean editMode;
    private EditRecyclerView recyclerView;
    private CertificateAdapter certificateAdapter;

    /**
     * Replaces the adapter on every call instead of updating the old one. The cast holds because
     * createPresenter always assigns a PersonInfoPresenterImpl.
     */
    private void showCertificates(List<UserInfoBean.UserCertificateListBean> userCertificateList) {

        // An empty list resets the edit toggle, label and flag, since edit mode has nothing to act on.
        if (null == userCertificateList || userCertificateList.size() == 0) {
            mTvedit.setText("编辑");
            editMode = false;
        }

        certificateAdapter = new CertificateAdapter(this,
                userCertificateList,
                (PersonInfoPresenterImpl) presenter);

        recyclerView.setAdapter(certificateAdapter);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo1) {
        this.userInfo = userInfo1;
        // The category row shows an arrow only once an education value exists, which matches the
        // check in onViewClicked.
        mCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, userInfo != null && userInfo.education != null && !userInfo.education.equals("") ? getResources().getDrawable(R.mipmap.jiantou) : null, null);
        // Caches the whole bean app-wide before the views are filled.
        MyApp.getInstance().saveUserInfo(userInfo1);
        userName.setText(userInfo1.realName);
        idNumber.setText(userInfo1.idNumber);
        phone.setText(userInfo1.telephoneNum);
        email.setText(userInfo1.email);
        effectiveDate.setText(userInfo1.termOfValidity);
        mCompany.setText(userInfo1.orgName);
        mMajor.setText(userInfo1.speciality);
        mCategory.setText(userInfo1.category);
        education.setText(userInfo1.education);
        // The degree row shows an arrow when an education is set and is not 专科, the one value that
        // disables the degree row; otherwise it shows the suo icon. The width is fixed at 47 px
        // and the height is the icon's own.
        if (userInfo1.education != null && !userInfo1.education.equals("") && !userInfo1.education.equals("专科")) {
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.jiantou);
            drawable1.setBounds(0, 0, 47, drawable1.getMinimumHeight());
            academicDegree.setCompoundDrawables(null, null, drawable1, null);
        } else {
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.suo);
            drawable1.setBounds(0, 0, 47, drawable1.getMinimumHeight());
            academicDegree.setCompoundDrawables(null, null, drawable1, null);
        }
        // For that education value the degree row is disabled and shown blank, whatever
        // academicDegree holds.
        academicDegree.setEnabled(!"专科".equals(userInfo1.education));
        academicDegree.setText("专科".equals(userInfo1.education) ? "" : userInfo1.academicDegree);
        // Posted on every load, whether or not anything changed.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // PersonalCompleteEvent can be posted up to twice per call: once here when all ten fields
        // are non-empty, and once from each of the two checks below when category or
        // academicDegree is empty. For example, a fully filled profile posts one event, and a
        // profile with both category and degree empty posts two.
        if (!(TextUtils.isEmpty(userInfo1.realName) || TextUtils.isEmpty(userInfo1.idNumber) || TextUtils.isEmpty(userInfo1.telephoneNum)
                || TextUtils.isEmpty(userInfo1.email) || TextUtils.isEmpty(userInfo1.termOfValidity) || TextUtils.isEmpty(userInfo1.education)
                || TextUtils.isEmpty(userInfo1.academicDegree) || TextUtils.isEmpty(userInfo1.category) || TextUtils.isEmpty(userInfo1.speciality)
                || TextUtils.isEmpty(userInfo1.orgName))) {
            EventBus.getDefault().post(new PersonalCompleteEvent());
        }
        if (TextUtils.isEmpty(userInfo1.category) || userInfo1.category.equals("")) {
            EventBus.getDefault().post(new PersonalCompleteEvent());
        }
        if (TextUtils.isEmpty(userInfo1.academicDegree) || userInfo1.academicDegree.equals("")) {
            EventBus.getDefault().post(new PersonalCompleteEvent());
        }
        // When the stored upload flag equals "01", the name and ID rows are disabled and get no
        // arrow; otherwise both show an arrow at its minimum size.
        if ("01".equals(SpUtil.getString(context, "sp_user_uploadIdCard"))) {
            userName.setEnabled(false);
            idNumber.setEnabled(false);
        } else {
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.jiantou);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            userName.setCompoundDrawables(null, null, drawable1, null);
            idNumber.setCompoundDrawables(null, null, drawable1, null);
        }
        // Kept in a field so the edit toggle and the add handler can check the count later.
        certificateList = userInfo1.userCertificateList;
        showCertificates(certificateList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every editing row posts its event as sticky before starting the editor, so a subscriber that
     * registers after startActivity still receives it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_name:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(userNameType, userName.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.id_number:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(idNumberType, idNumber.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.email:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(emailType, email.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.effective_date:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(effectiveDateType, effectiveDate.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.mCompany:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(companyType, mCompany.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.education:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(educationType, education.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.academic_degree:
                if (userInfo != null && userInfo.education != null && !userInfo.education.equals("")) {
                    EventBus.getDefault().postSticky(new EditUserInfoEvent(academicDegreeType, academicDegree.getText().toString(), "", ""));
                    startActivity(EditUserInfoActivity.class);
                } else {
                    showToast("请先选择学历！");
                }

                break;
            case R.id.mMajor:
                EventBus.getDefault().postSticky(new EditUserInfoEvent(majorType, mMajor.getText().toString(), "", ""));
                startActivity(EditUserInfoActivity.class);
                break;
            case R.id.mCategory:
                if (userInfo != null && userInfo.education != null && !userInfo.education.equals("")) {
                    // Category editing also passes the displayed education as the third argument.
                    EventBus.getDefault().postSticky(new EditUserInfoEvent(categoryType, mCategory.getText().toString(), education.getText().toString(), ""));
                    startActivity(EditUserInfoActivity.class);
                } else {
                    showToast("请先选择学历！");
                }

                break;
            // Does nothing without certificates or without an adapter. Otherwise it flips
            // editMode, sets the label to the opposite action and passes the new mode to the
            // adapter.
            case R.id.mTvedit:
                if (certificateList == null || certificateList.size() == 0) {
                    return;
                }
                if (certificateAdapter != null) {
                    if (editMode) {
                        mTvedit.setText("编辑");
                    } else {
                        mTvedit.setText("完成");
                    }
                    editMode = !editMode;
                    certificateAdapter.setEditMode(editMode);
                } else {
                    return;
                }

                break;

            case R.id.add_ll:
                // Example: with 5 certificates the limit toast appears; with 4 or fewer, or none,
                // SelectCertActivity opens.
                if (null == certificateList) {
                    certificateList = new ArrayList<>();
                }
                if (null != certificateList && certificateList.size() >= 5) {
                    Toast.makeText(this, "最多添加5个证书!", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(this, SelectCertActivity.class));
                }

                break;
        }
    }

    @Override
    public void refreshCertificateAdapter() {
        // Hands the adapter its own current list again, so the rows refresh from data the adapter
        // already holds.
        ArrayList<UserInfoBean.UserCertificateListBean> userCertificateListBeans1 = certificateAdapter.getData();
        certificateAdapter.setNewData(userCertificateListBeans1);
    }

    /**
     * Reloads the profile; the response comes back through showUserInfo, which rebuilds the
     * certificate adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EditRefreshEvent editRefreshEvent) {
        presenter.loadUserInfo(SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    public void initDialog() {
        // Registering twice would throw, hence the check; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Html.fromHtml renders the red asterisk and the grey caption as styled text; each &emsp;
        // inserts an em space between the characters of a two-character caption.
        tvName.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>姓&emsp;&emsp;名:</font>"));

        tvIdcard.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>身份证号码:</font>"));
        tvData.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>有效期:</font>"));
        tvPhone.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>手机号:</font>"));
        tvEmail.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>电子邮箱:</font>"));
        tvUnit.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>单位名称:</font>"));

        tvXueli.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>学&emsp;&emsp;历:</font>"));
        tvXuewei.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>学&emsp;&emsp;位:</font>"));
        tvMen.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>门&emsp;&emsp;类:</font>"));
        tvZhuan.setText(Html.fromHtml("<font color='#ff0000'>*</font><font color='#333333'>专&emsp;&emsp;业:</font>"));

        Bundle bundle = getIntent().getExtras();
        bundle.getBoolean("userInfoIntact");
        presenter.loadUserInfo(SpUtil.getString(context, "sp_user_id"));
        // The certificate list is found by id here rather than kept as a bound field, and is laid
        // out vertically.
        recyclerView = findViewById(R.id.rv_cert);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(PersonInfoActivity.this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void createPresenter() {
        presenter = new PersonInfoPresenterImpl(appContext, this);

    }
}
