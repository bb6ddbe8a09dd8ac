/*
 * Wires IdentityManageActivity to its layout. The three row containers get click listeners built
 * from this binding and the activity, and seven text and image views are stored on the activity's
 * fields.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdentityManageActivity_ViewBinding implements Unbinder {
    public IdentityManageActivity_ViewBinding(IdentityManageActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.person_layout, "field 'personLayout' and method 'onViewClicked'");
        // The row containers are cast to ConstraintLayout but kept only in locals, so the click
        // listener is their only link to the activity.
        ConstraintLayout personLayout = Utils.castView(view, R.id.person_layout, "field 'personLayout'", ConstraintLayout.class);
        view.setOnClickListener(new PersonLayoutClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.photo_layout, "field 'photoLayout' and method 'onViewClicked'");
        ConstraintLayout photoLayout = Utils.castView(view, R.id.photo_layout, "field 'photoLayout'", ConstraintLayout.class);
        view.setOnClickListener(new PhotoLayoutClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.face_layout, "field 'faceLayout' and method 'onViewClicked'");
        ConstraintLayout faceLayout = Utils.castView(view, R.id.face_layout, "field 'faceLayout'", ConstraintLayout.class);
        view.setOnClickListener(new FaceLayoutClickListener(this, target));
        // The lookup fails if any of these ids is missing from the layout, so all seven fields are
        // non-null once the constructor returns.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.isRealName = Utils.findRequiredViewAsType(source, R.id.is_real_name, "field 'isRealName'", ImageView.class);
        target.textPersonInfo = Utils.findRequiredViewAsType(source, R.id.text_person_info, "field 'textPersonInfo'", TextView.class);
        target.textIdCard = Utils.findRequiredViewAsType(source, R.id.text_id_card, "field 'textIdCard'", TextView.class);
        target.textFace = Utils.findRequiredViewAsType(source, R.id.text_face, "field 'textFace'", TextView.class);
    }

    /**
     * Does nothing, so the fields and listeners remain in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
