/*
 * Connects the views in IdentityAuthenticationActivity's layout to its fields and click listeners
 * when constructed with the activity and the root view to search. Each clickable view is found,
 * cast to its type, stored on the activity where a field exists, and given a listener built from
 * this binding and the activity. The two verification icons are only looked up and stored.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {

    public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target, View source) {
        // findRequiredView fails when the id is absent, so the layout must hold every id used
        // here. The description string only labels that failure.
        View view = Utils.findRequiredView(source, R.id.photo_person, "field 'photoPerson' and method 'onViewClicked'");
        target.photoPerson = Utils.castView(view, R.id.photo_person, "field 'photoPerson'", ImageView.class);
        view.setOnClickListener(new PhotoPersonClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.photo_emblem, "field 'photoEmblem' and method 'onViewClicked'");
        target.photoEmblem = Utils.castView(view, R.id.photo_emblem, "field 'photoEmblem'", ImageView.class);
        view.setOnClickListener(new PhotoEmblemClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tips, "field 'tips' and method 'onViewClicked'");
        // tips and submit get click listeners but are kept in locals, since the activity has no
        // field for either one.
        ImageView tips = Utils.castView(view, R.id.tips, "field 'tips'", ImageView.class);
        view.setOnClickListener(new TipsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        Button submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view.setOnClickListener(new SubmitClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.delete_face, "field 'deleteFace' and method 'onViewClicked'");
        target.deleteFace = Utils.castView(view, R.id.delete_face, "field 'deleteFace'", ImageView.class);
        view.setOnClickListener(new DeleteFaceClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.delete_emblem, "field 'deleteEmblem' and method 'onViewClicked'");
        target.deleteEmblem = Utils.castView(view, R.id.delete_emblem, "field 'deleteEmblem'", ImageView.class);
        view.setOnClickListener(new DeleteEmblemClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.enlarge_face, "field 'enlargeFace' and method 'onViewClicked'");
        target.enlargeFace = Utils.castView(view, R.id.enlarge_face, "field 'enlargeFace'", ImageView.class);
        view.setOnClickListener(new EnlargeFaceClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.enlarge_emblem, "field 'enlargeEmblem' and method 'onViewClicked'");
        target.enlargeEmblem = Utils.castView(view, R.id.enlarge_emblem, "field 'enlargeEmblem'", ImageView.class);
        view.setOnClickListener(new EnlargeEmblemClickListener(this, target));

        // These two views are fetched and cast in one step and get no listener.
        target.faceVerification = Utils.findRequiredViewAsType(source, R.id.verification_face, "field 'faceVerification'", ImageView.class);
        target.emblemVerification = Utils.findRequiredViewAsType(source, R.id.verification_emblem, "field 'emblemVerification'", ImageView.class);
    }

    /**
     * Releases nothing, so the target's fields and the click listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
