/*
 * Fills the activity's spot field with the required ImageView found by the spot id, and fails at
 * once if it is absent or of another type.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity_ViewBinding(WelcomeActivity welcomeActivity, View view) {
        welcomeActivity.spot = Utils.findRequiredViewAsType(view, R.id.spot, "field 'spot'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
