/*
 * Base for fragments backed by a presenter. onCreateView inflates the layout, binds the
 * ButterKnife fields and calls createPresenter; the framework's onViewCreated then hands the view
 * to the one-argument hook. The subclass must set mPresenter in createPresenter. onDestroy
 * forwards to the presenter only when it implements PresenterLifecycle, which is how an
 * RxPresenter drops its pending requests.
 */
package com.telvario.tpp.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvario.tpp.framework.contract.BasePresenter;
import com.telvario.tpp.mvp.view.activity.LoginActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of a page with a presenter: inflates getLayoutId, binds its views, creates the presenter,
 * then hands the view to onViewCreated(View).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    protected abstract void createPresenter();

    protected abstract int getLayoutId();

    protected void onViewCreated(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // This runs after binding, so createPresenter may already use the bound views.
        createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the views go away stops the bound fields from pointing at views that
        // are no longer shown.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A null presenter fails the instanceof check, so a fragment without one skips this call.
        if (mPresenter instanceof PresenterLifecycle) {
            ((PresenterLifecycle) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void startLogin() {
        startActivity(LoginActivity.class);
    }
}
