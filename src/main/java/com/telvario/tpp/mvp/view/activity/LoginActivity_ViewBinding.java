/*
 * Binds LoginActivity's layout. The constructor looks up each required view in source and stores
 * the ones LoginActivity keeps in its fields. It attaches a DebouncingOnClickListener to login,
 * getcheckcode, person_reg, person_private and back, and each listener forwards the click to
 * target.onViewClicked. The findRequired helpers use the description strings in their error when a
 * view is missing. unbind is empty, so fields and listeners stay set after it is called.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvario.tpp.R;
import com.telvario.tpp.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        View view;
        // One view variable is reused for each lookup, so the listener can be attached right after
        // the cast.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        Button login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        // A debouncing listener ignores further clicks until the main thread has run once after
        // the first, so a fast double tap does not run submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getcheckcode, "field 'getcheckcode' and method 'onViewClicked'");
        target.getcheckcode = Utils.castView(view, R.id.getcheckcode, "field 'getcheckcode'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only assigned; these views get no click listener and have no case in onViewClicked.
        target.accountEditor = Utils.findRequiredViewAsType(source, R.id.account_editor, "field 'accountEditor'", ClearEditText.class);
        target.pswEditor = Utils.findRequiredViewAsType(source, R.id.psw_editor, "field 'pswEditor'", EditText.class);
        view = Utils.findRequiredView(source, R.id.person_reg, "field 'personReg' and method 'onViewClicked'");
        target.personReg = Utils.castView(view, R.id.person_reg, "field 'personReg'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_private, "field 'personPrivate' and method 'onViewClicked'");
        target.personPrivate = Utils.castView(view, R.id.person_private, "field 'personPrivate'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getCheckCodeLayout = Utils.findRequiredViewAsType(source, R.id.getcheckcode_layout, "field 'getCheckCodeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // Like login above, back is kept only in a local; the lookup exists to attach its
        // listener.
        ImageView back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
