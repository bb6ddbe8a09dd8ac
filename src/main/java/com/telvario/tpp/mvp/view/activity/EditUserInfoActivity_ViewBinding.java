/*
 * Connects EditUserInfoActivity's layout to its fields and click handler: the email,
 * effective_data and completion views are stored on the activity, and each gets a
 * DebouncingOnClickListener that forwards to onViewClicked; recycler is only stored.
 * findRequiredView throws if an id is absent from the layout, so each view must exist.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvario.tpp.R;
import com.telvario.tpp.widget.ClearEditText;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
	public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onViewClicked'");
		target.email = Utils.castView(view, R.id.email, "field 'email'",
			ClearEditText.class);
		// DebouncingOnClickListener ignores a click that comes before the previous click's reset
		// has run on the main thread, which filters rapid double taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.effective_data, "field 'effectiveData' and method " +
			"'onViewClicked'");
		target.effectiveData = Utils.castView(view, R.id.effective_data, "field 'effectiveData'",
			TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
			RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.completion, "field 'completion' and method 'onViewClicked'");
		target.completion = Utils.castView(view, R.id.completion, "field 'completion'",
			AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nothing is released here; the fields on the activity stay assigned.
	 */
	@Override
	@CallSuper
	public void unbind() {
	}
}
