/*
 * Collects a real name and an id number, checks them locally and submits them with the stored user
 * id through the presenter. On success it stores the returned user info in the app instance, posts
 * RefreshUserInfoEvent, opens IdentityAuthenticationActivity and closes this screen.
 * requestUserInfo asks the presenter for the user's info by the same stored id.
 */
package com.telvario.tpp.mvp.view.activity;

import android.widget.EditText;

import com.telvario.tpp.R;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.StatusAuthPresenter;
import com.telvario.tpp.contract.StatusAuthView;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.event.RefreshUserInfoEvent;
import com.telvario.tpp.presenter.impl.StatusAuthPresenterImpl;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

public class StatusAuthenticationActivity extends BaseActivity<StatusAuthPresenter> implements StatusAuthView {

    EditText userId;

    EditText userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_status_authentication;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new StatusAuthPresenterImpl(this.activity, this);
    }

    /**
     * Checks run in order and stop at the first failure: empty name, empty id, then an id that is
     * not 18 characters or fails the CommonUtil.isIdNumber check. Only when all pass does it show
     * the loading dialog and submit.
     */
    public void onViewClicked() {
        if (this.userName.getText().length() == 0) {
            showToast("请输入真实姓名");
        } else if (this.userId.getText().length() == 0) {
            showToast("请输入证件号码");
        } else if (this.userId.getText().length() != 18 || !CommonUtil.isIdNumber(this.userId.getText().toString())) {
            showToast("证件号码输入有误");
        } else {
            this.loadingDialog.show();
            presenter.authenticate(SpUtil.getString(context, "sp_user_id"), this.userName.getText().toString(),
                    this.userId.getText().toString());
        }
    }

    @Override
    public void requestUserInfo() {
        presenter.loadUserInfo(SpUtil.getString(context, "sp_user_id"));
    }

    @Override
    public void onAuthSuccess(UserInfoBean userInfoBean) {
        // The info is saved before the event is posted and before the next screen starts.
        MyApp.getInstance().saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        startActivity(IdentityAuthenticationActivity.class);
        finish();
    }
}
