/*
 * Title-less counterpart of BaseActivity. Subclasses must create a presenter, which receives each
 * lifecycle callback through PresenterLifecycle and is dropped on destroy. initView sets the
 * layout and binds views, and the loading dialog is created only in initDialog.
 */
package com.telvario.tpp.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.telvario.tpp.framework.contract.BasePresenter;
import com.telvario.tpp.framework.contract.BaseView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.mvp.view.dialog.LoadingDialog;
import com.telvario.tpp.util.CommonUtil;

import top.lanreno.wzm_sdk.activity.InitActivity;
import top.lanreno.wzm_sdk.util.ToastUtil;

public abstract class BaseNotTitleActivity<P extends BasePresenter> extends InitActivity implements BaseView {

    /**
     * Protected here, while BaseActivity exposes its presenter publicly.
     */
    protected P presenter;
    /**
     * Exists only after initDialog has run; dismissDialog and onDestroy call it directly.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Abstract, so every subclass must assign presenter; initParams throws if it is still null.
     */
    protected abstract void createPresenter();

    @Override
    protected void initParams(Bundle savedInstanceState) {
        createPresenter();
        if (null == presenter) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }

    @Override
    public void dismissDialog() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((PresenterLifecycle) presenter).onCreate();
        // There is no title bar here, so the status bar height is never measured or passed on.
        CommonUtil.setTransparentStatusBar(activity);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        ((PresenterLifecycle) presenter).onDestroy();
        // Dropped after the presenter's own onDestroy has run.
        presenter = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((PresenterLifecycle) presenter).onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((PresenterLifecycle) presenter).onResume();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(getLayoutId());
        // Binding comes after setContentView so annotated views resolve against the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void initDialog() {
        loadingDialog = new LoadingDialog(context);
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

}
