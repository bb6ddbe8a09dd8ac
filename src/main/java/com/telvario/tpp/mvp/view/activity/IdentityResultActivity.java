/*
 * A result screen whose only behaviour is closing itself when the finsh button is tapped. It
 * creates an IdentityResultPresenter but calls nothing on it.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import com.telvario.tpp.R;
import com.telvario.tpp.contract.IdentityResultView;
import com.telvario.tpp.core.presenter.IdentityResultPresenter;
import com.telvario.tpp.mvp.activity.BaseActivity;

public class IdentityResultActivity extends BaseActivity<IdentityResultPresenter> implements IdentityResultView {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_result;
    }

    @Override
    protected void createPresenter() {
        presenter = new IdentityResultPresenter(appContext, this);
    }

    /**
     * Any other view id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finsh:
                finish();
                break;
        }
    }
}
