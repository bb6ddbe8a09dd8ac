/*
 * Binds FaceDiscernActivity's layout: the continue_discern view gets a DebouncingOnClickListener
 * that forwards to onViewClicked.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvario.tpp.R;

public class FaceDiscernActivity_ViewBinding implements Unbinder {
	public FaceDiscernActivity_ViewBinding(final FaceDiscernActivity target, View source) {
		View view;
		// face_img must be present or the lookup throws; the result stays in a local and is not
		// assigned to the activity.
		ImageView faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'",
			ImageView.class);
		view = Utils.findRequiredView(source, R.id.continue_discern, "method 'onViewClicked'");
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
