/*
 * Base for MVP screens with a title bar. Subclasses supply a layout id and a presenter. initView
 * sets the layout, creates the loading dialog, finds the title bar and binds views. onCreate wires
 * title bar clicks and the status bar, and each lifecycle callback is forwarded to the presenter
 * through PresenterLifecycle until onDestroy drops it.
 */
package com.telvario.tpp.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.telvario.tpp.R;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.framework.contract.BasePresenter;
import com.telvario.tpp.framework.contract.BaseView;
import com.telvario.tpp.mvp.view.dialog.LoadingDialog;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.widget.TitleBar;

import top.lanreno.wzm_sdk.activity.InitActivity;
import top.lanreno.wzm_sdk.util.ToastUtil;

/**
 * title bar
 * dialog
 * presenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends InitActivity implements BaseView, TitleBar
        .OnTitleBarClickListener {

    /**
     * Looked up by the id title_bar in initTitleBar, so every subclass layout must contain that
     * view or initialization throws.
     */
    protected TitleBar titleBar;
    /**
     * Assigned by the subclass in createPresenter and set back to null in onDestroy.
     */
    public P presenter;
    /**
     * Created in initView, so dismissDialog, showDialog and onDestroy need initView to have run
     * first.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Subclasses must assign presenter here (or in initPresenter, which runs first); initParams
     * throws if it is still null afterwards.
     */
    protected void createPresenter() { }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        createPresenter();
        // Turns a subclass that never assigned presenter into an immediate exception with a
        // message.
        if (null == presenter) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }

    @Override
    public void dismissDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window so the focused field stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((PresenterLifecycle) presenter).onCreate();
        // Once super.onCreate returns, presenter must be set and must implement
        // PresenterLifecycle, or the cast above throws ClassCastException; the title bar must also
        // have been found.
        if (titleBar == null) {
            throw new IllegalArgumentException("the layout does not contain TitleBar or The TitleBar Id");
        }
        titleBar.setTitleBarClick(this);
        CommonUtil.setTransparentStatusBar(activity);
        titleBar.setViewheight(viewHeight);
    }

    /**
     * Status bar height from CommonUtil.getStatusBarHeight, stored in initView and handed to the
     * title bar in onCreate; it stays 0 until initView runs.
     */
    protected int viewHeight;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        ((PresenterLifecycle) presenter).onDestroy();
        // Clears the reference after the presenter's own onDestroy, so any later subclass call
        // through presenter meets null.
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

    /**
     * Does nothing here; subclasses override it to react to the left button.
     */
    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // By default the right button closes the current screen.
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The content view must be set first so that findViewById in initTitleBar and
        // ButterKnife.bind can find the layout's views.
        setContentView(getLayoutId());
        viewHeight = CommonUtil.getStatusBarHeight(activity);
        // Unlike BaseNotTitleActivity, the dialog is built here, and initDialog is left empty.
        loadingDialog = new LoadingDialog(context);
        initTitleBar();
        ButterKnife.bind(this);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    protected void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        if (titleBar == null) {
            throw new IllegalArgumentException("the layout does not contain TitleBar or The TitleBar Id");
        }
        titleBar.setTitleBarClick(this);
    }

    @Override
    public void initDialog() {
    }

    protected void showDialog(String msg, boolean loadingCanBackCancel) {
        // A null or empty message keeps whatever text the dialog already shows.
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }
        // Passing true changes nothing, so cancel flags that an earlier call set to false stay
        // false.
        if (!loadingCanBackCancel) {
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

    /**
     * Same as the three-argument form with finish set to false, so the current screen stays on the
     * back stack.
     */
    public void startActivity(Class<?> clazz, Bundle extras) {
        this.startActivity(clazz, false, extras);
    }

    public void startActivity(Class<?> clazz, boolean finish, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        // Null extras are skipped and the intent carries no bundle.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing after startActivity closes this screen only once the next one has been
        // launched.
        if (finish) {
            finish();
        }
    }
}
