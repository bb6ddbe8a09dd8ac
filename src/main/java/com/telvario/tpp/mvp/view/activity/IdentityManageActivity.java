/*
 * Shows the user's name, masked ID number, avatar and three completion statuses, and sends taps to
 * the screens that complete each step. Local values from SpUtil fill the header at once.
 * presenter.loadPersonalInfo then asks for the statuses, which come back through showPersonalInfo.
 * That reply sets the flags onViewClicked reads and stores an overall sp_user_perfect flag. The
 * activity stays registered with EventBus from initDialog until onDestroy, and either a
 * PersonalCompleteEvent or a RefreshFaceEvent reloads the statuses.
 */
package com.telvario.tpp.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.PersonalCompleteBean;
import com.telvario.tpp.bean.RefreshFaceEvent;
import com.telvario.tpp.contract.IdentityManagePresenterContract;
import com.telvario.tpp.contract.IdentityManageView;
import com.telvario.tpp.core.presenter.IdentityManagePresenter;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.event.PersonalCompleteEvent;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityManageActivity extends BaseActivity<IdentityManagePresenterContract> implements IdentityManageView {

    TextView name;
    TextView idNumber;
    ImageView header;
    ImageView isRealName;
    TextView textPersonInfo;
    TextView textIdCard;
    TextView textFace;

    /**
     * Sent to PersonInfoActivity. It stays false until a reply reports "01".
     */
    private boolean userInfoIntact = false;
    /**
     * Starts true, so tapping face_layout does nothing until a reply reports the face step as
     * something other than "01".
     */
    private boolean faceIdentified = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_manage;
    }

    @Override
    public void initDialog() {
        // The check stops EventBus from throwing on a second registration if initDialog runs again
        // while this activity is still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        presenter.loadPersonalInfo(SpUtil.getString(context, "sp_user_id"));

        // The ID number is shown through CommonUtil.maskIdNumber and the name as stored, filled
        // from local data before the server reply arrives.
        idNumber.setText(CommonUtil.maskIdNumber(SpUtil.getString(context, "sp_user_idnumber")));
        name.setText(SpUtil.getString(context, "sp_user_real_name"));
        // The avatar loads only when a URL is stored. It is drawn round at 170 by 170, with
        // bg_default_photo as the placeholder.
        if (!TextUtils.isEmpty(SpUtil.getString(context, "sp_user_headportraiturl")))
            CommonUtil.loadCircleImage(context, SpUtil.getString(context,
                    "sp_user_headportraiturl"), R.mipmap.bg_default_photo, header, 170, 170);
        // Any stored ID number marks the user as identified; with none, the icon keeps its layout
        // default.
        if (!TextUtils.isEmpty(SpUtil.getString(context, "sp_user_idnumber")))
            isRealName.setImageResource(R.mipmap.bg_identified);
    }

    @Override
    protected void createPresenter() {
        presenter = new IdentityManagePresenter(appContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the text set in initDialog, so values saved to SpUtil while another screen was
        // open show when the user returns.
        idNumber.setText(CommonUtil.maskIdNumber(SpUtil.getString(context, "sp_user_idnumber")));
        name.setText(SpUtil.getString(context, "sp_user_real_name"));
    }

    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.person_layout:
                bundle = new Bundle();
                // PersonInfoActivity receives the last known completion flag under the key
                // "userInfoIntact".
                bundle.putBoolean("userInfoIntact", userInfoIntact);
                startActivity(PersonInfoActivity.class, bundle);
                break;
            case R.id.photo_layout:
                startActivity(IdentityAuthenticationActivity.class);
                break;
            case R.id.face_layout:
                if (!faceIdentified)
                    startActivity(FaceDiscernActivity.class);
                break;
        }
    }

    @Override
    public void showPersonalInfo(PersonalCompleteBean bean) {
        //根据各项状态显示已完善、已上传、未完善、未上传
        if (bean.userInfoIntact.equals("01")) {
            textPersonInfo.setText("已完善");
            userInfoIntact = true;
            textPersonInfo.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            userInfoIntact = false;
            textPersonInfo.setText("未完善");
            textPersonInfo.setTextColor(getResources().getColor(R.color.colorPersonOrange));
        }

        if (bean.uploadIdCard.equals("01")) {
            textIdCard.setText("已上传");
            textIdCard.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            textIdCard.setText("未上传");
            textIdCard.setTextColor(getResources().getColor(R.color.colorPersonOrange));
        }

        if (bean.faceIdentification.equals("01")) {
            textFace.setText("已完善");
            faceIdentified = true;
            textFace.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            faceIdentified = false;
            textFace.setTextColor(getResources().getColor(R.color.colorPersonOrange));
            textFace.setText("未完善");
        }
        //三项全部完成时记为01，否则为00
        if (bean.userInfoIntact.equals("01") && bean.uploadIdCard.equals("01") && bean.faceIdentification.equals("01"))
            SpUtil.putString(this, "sp_user_perfect", "01");
        else SpUtil.putString(this, "sp_user_perfect", "00");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(PersonalCompleteEvent event) {
        presenter.loadPersonalInfo(SpUtil.getString(context, "sp_user_id"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshFaceEvent event) {
        presenter.loadPersonalInfo(SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
