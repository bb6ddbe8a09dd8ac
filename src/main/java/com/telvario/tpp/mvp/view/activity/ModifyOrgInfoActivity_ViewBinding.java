/*
 * Binds ModifyOrgInfoActivity's layout. It stores the organization name and code editors in the
 * target's fields and attaches a debouncing click listener to register. That listener forwards
 * clicks to onViewClicked, the only path into submit. unbind is empty.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvario.tpp.R;
import com.telvario.tpp.widget.ClearEditText;

public class ModifyOrgInfoActivity_ViewBinding implements Unbinder {
  public ModifyOrgInfoActivity_ViewBinding(final ModifyOrgInfoActivity target, View source) {
    target.editOrgName = Utils.findRequiredViewAsType(source, R.id.edit_org_name, "field 'editOrgName'", ClearEditText.class);
    target.editOrgCode = Utils.findRequiredViewAsType(source, R.id.edit_org_code, "field 'editOrgCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    // Kept only in a local; the activity has no field for the register button.
    Button register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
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
