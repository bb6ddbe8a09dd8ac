/*
 * Binds MyFramgent's layout in ButterKnife's style: the constructor looks up each required view in
 * source, checks its type, stores it in the fragment's matching field, and sends clicks to
 * onViewClicked, which tells views apart by id. Eight views get a click listener; tv_service and
 * id_about are only type-checked and not stored, and button only gets a listener.
 */
package com.telvario.tpp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvario.tpp.R;
import com.telvario.tpp.widget.TitleBar;

public class MyFramgent_ViewBinding implements Unbinder {
  /**
   * Each findRequired lookup fails with the given field description if the id is missing from
   * source, so the layout must contain every id used here.
   */
  public MyFramgent_ViewBinding(MyFramgent target, View source) {

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'service' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv_service, "field 'service'", RelativeLayout.class);
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_about, "field 'about' and method 'onViewClicked'");
    Utils.castView(view, R.id.id_about, "field 'about'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_logout, "field 'logout' and method 'onViewClicked'");
    // Stored so updateUserInfoView can show or hide the logout row by login state.
    target.logout = Utils.castView(view, R.id.id_logout, "field 'logout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_authentication, "field 'identityTest' and method 'onViewClicked'");
    // Stored because updateUserInfoView hides this verification entry once an ID number is stored.
    target.identityTest = Utils.castView(view, R.id.item_authentication, "field 'identityTest'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my, "field 'personLayout' and method 'onViewClicked'");
    target.personLayout = Utils.castView(view, R.id.item_my, "field 'personLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.iv_header, "field 'header'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isRealName = Utils.findRequiredViewAsType(source, R.id.iv_is_real, "field 'isRealName'", ImageView.class);
    target.isRealNameText = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'isRealNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'mConstrain'", ConstraintLayout.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    // The divider is bound as a plain View only so updateUserInfoView can toggle its visibility.
    target.view1 = Utils.findRequiredView(source, R.id.divider, "field 'view1'");
    // No field is kept for button; its click reaches the dial branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
