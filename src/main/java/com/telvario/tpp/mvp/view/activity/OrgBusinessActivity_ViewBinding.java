/*
 * Binds OrgBusinessActivity's clickable views. photoBusiness and delete are stored on the target
 * because the activity changes their image and visibility. submit and tips are only checked for
 * type. Every one of the four views gets a listener holding both this binding and the target. A
 * missing id or a wrong view type throws from the constructor.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgBusinessActivity_ViewBinding implements Unbinder {
    public OrgBusinessActivity_ViewBinding(final OrgBusinessActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.photoBusiness, "field 'photoBusiness' and method 'onViewClicked'");
        target.photoBusiness = Utils.castView(view, R.id.photoBusiness, "field 'photoBusiness'", ImageView.class);
        view.setOnClickListener(new PhotoBusinessClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        // submit is only type-checked as a Button and not stored, because the activity never
        // touches it directly.
        Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view.setOnClickListener(new SubmitClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tips, "field 'tips' and method 'onViewClicked'");
        Utils.castView(view, R.id.tips, "field 'tips'", ImageView.class);
        view.setOnClickListener(new TipsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        // Stored because the activity's delete branch hides this icon after clearing the photo.
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        view.setOnClickListener(new DeleteClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
