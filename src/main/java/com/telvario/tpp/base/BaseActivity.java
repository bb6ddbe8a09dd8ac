package com.telvario.tpp.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import top.lanreno.wzm_sdk.util.ToastUtil;

/**
 * Base of the screens without a presenter: sets the layout, then initView, initListeners and
 * previewFile; refreshUserData runs on every resume.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so its views exist when initView looks them up.
        setContentView(getLayoutId());
        initView();
        initListeners();
        // previewFile runs once, after the listeners are set. refreshUserData runs on every
        // resume, including the first.
        previewFile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserData();
    }

    public void refreshUserData() {
    }

    public void previewFile() {
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
