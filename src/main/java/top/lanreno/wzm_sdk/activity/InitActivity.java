package top.lanreno.wzm_sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen built on the SDK: fills the context handles, then runs the set-up hooks in
 * a fixed order (presenter, params, views, dialogs, EventBus, data).
 */
public abstract class InitActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;
    protected Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        appContext = getApplicationContext();
        // The presenter and params come first so that initView can use them.
        initPresenter();
        initParams(savedInstanceState);
        initView();
        initDialog();
        registerEventBus();
        initData();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected void initParams(Bundle savedInstanceState) {
    }

    /**
     * Subclasses that override this without calling super must set a content view themselves.
     */
    protected void initView() {
        setContentView(getLayoutId());
    }

    protected void initDialog() {
    }

    protected void registerEventBus() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
