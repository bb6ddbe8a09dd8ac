/*
 * About screen. It shows the installed package's version name and opens the agreement or privacy
 * page in PublicWebActivity, passing the page address and title as extras. tvVersion and the click
 * handler are wired by AboutWeActivity_ViewBinding, which ButterKnife.bind sets up during
 * BaseActivity.initView.
 */
package com.telvario.tpp.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.framework.presenter.AboutWePresenter;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.ui.PublicWebActivity;

public class AboutWeActivity extends BaseActivity<AboutWePresenter> implements FilePreviewView {
    TextView tvVersion;

    @Override
    protected void initView() {
        // super.initView sets the layout and binds tvVersion, so it must run before tvVersion is
        // used.
        super.initView();
        String versionName = null;
        PackageManager packageManager = getPackageManager();
        try {
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;//版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText("Version:" + versionName);
    }

    @Override
    protected void createPresenter() {
        // Passes the activity as context and this screen as the presenter's view.
        presenter = new AboutWePresenter(activity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
    }



    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        Intent intent;
        // Clicks from any other id match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_agreement:
                intent = new Intent(this, PublicWebActivity.class);
                // Both pages use the same two extra keys, web_url and web_title, and differ only
                // in their values.
                intent.putExtra("web_url", "http://portal.example/agreement.html");
                intent.putExtra("web_title", "用户注册协议");
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                intent = new Intent(this, PublicWebActivity.class);
                intent.putExtra("web_url", "http://portal.example/privacy.html");
                intent.putExtra("web_title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

}
