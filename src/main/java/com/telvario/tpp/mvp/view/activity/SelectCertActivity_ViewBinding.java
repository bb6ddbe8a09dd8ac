/*
 * Finds the required completion button in the root view, stores it in the activity as an
 * AppCompatButton and attaches a click listener built with this binding and the activity. Creation
 * fails at once if the id is absent.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCertActivity_ViewBinding implements Unbinder {
    public SelectCertActivity_ViewBinding(SelectCertActivity selectCertActivity, View view) {
        View completionView = Utils.findRequiredView(view, R.id.completion, "field 'completion' and method 'onViewClicked'");
        selectCertActivity.completion = Utils.castView(completionView, R.id.completion, "field 'completion'", AppCompatButton.class);
        completionView.setOnClickListener(new SelectCertCompletionClickListener(this, selectCertActivity));
    }

    @Override
    public void unbind() {
    }
}
