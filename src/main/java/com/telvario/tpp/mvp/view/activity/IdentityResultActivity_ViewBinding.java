/*
 * Finds the finsh button in the result layout, failing if it is missing, and gives it a
 * FinishClickListener built from this binding and the activity; unbind releases nothing.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdentityResultActivity_ViewBinding implements Unbinder {
    public IdentityResultActivity_ViewBinding(IdentityResultActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.finsh, "field 'finsh' and method 'onViewClicked'");
        Button finsh = Utils.castView(view, R.id.finsh, "field 'finsh'", Button.class);
        view.setOnClickListener(new FinishClickListener(this, target));
    }

    @Override
    public void unbind() {
    }

}
