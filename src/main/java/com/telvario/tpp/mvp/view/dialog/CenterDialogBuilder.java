/*
 * A DialogFragment whose whole configuration lives in a Builder it holds by reference. The
 * Builder's setters fill fields, then show, showGlobal or build create a fragment, hand it the
 * Builder and commit it. onCreate, onCreateView and onStart each read the fields they need at that
 * lifecycle step. When a child-view listener is set, showOn creates a ChildViewDialog instead and
 * passes only style, layout, gravity, width ratio, that listener and cancelable.
 */
package com.telvario.tpp.mvp.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telvario.tpp.R;
import com.telvario.tpp.base.MyApp;

/**
 * A centred dialog of one layout, set up through its Builder. Without a layout it offers the
 * photo sources (take a photo, choose from the gallery). Its views reach the caller through the
 * create-view listener (description, cancel, OK) or, when a click listener is set, through the
 * clicked view's id.
 */
public class CenterDialogBuilder extends DialogFragment {

    /**
     * Receives the fragment, then in this order the description text, cancel button and OK button
     * found by id. Any of the three is null when the layout lacks that id.
     */
    public interface MyCreateViewListener {
        void focus(DialogFragment context, Object... views);
    }

    /**
     * Set only by Builder.showOn as a plain field, so a fragment the system recreates starts with
     * none.
     */
    private Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment has no builder. It dismisses itself and takes a default Builder so
        // that this and later lifecycle steps read real fields instead of a null.
        if (builder == null) {
            dismissAllowingStateLoss();
            builder = new Builder(getContext());
        }
        // The builder's style is the theme argument; 0, the default, lets DialogFragment pick its
        // default dialog theme.
        setStyle(STYLE_NO_TITLE, builder.style);
        setCancelable(builder.cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout of 0, the Builder default, selects the photo-source layout.
        View view = inflater.inflate(builder.layout != 0 ? builder.layout : R.layout.dialog_photo_source, container, false);
        if (builder.createViewListener != null) {
            // The lookups run before the view is attached, so the listener can set texts on these
            // views. Clickable ones among them lose any click listener set here when wireClicks
            // runs below.
            builder.createViewListener.focus(this, view.findViewById(R.id.tv_dialog_desc),
                    view.findViewById(R.id.btn_dialog_cancel), view.findViewById(R.id.btn_dialog_ok));
        }
        // With none of the three click listeners set, views keep the handlers the layout or the
        // create-view listener gave them, and no click dismisses the dialog.
        if (builder.dialogListener != null || builder.confirmListener != null || builder.okListener != null) {
            wireClicks(view);
        }
        return view;
    }

    /** Every clickable view with an id reports its click, then the dialog closes. */
    private void wireClicks(View view) {
        if (view.getId() != View.NO_ID && view.isClickable()) {
            view.setOnClickListener(v -> {
                int id = v.getId();
                // Three ids count as cancel. For example, a tap on btn_dialog_ok calls
                // dialogListener, confirmListener and okListener in that order, while a tap on
                // left calls only dialogListener.
                boolean cancel = id == R.id.tv_cancel || id == R.id.btn_dialog_cancel || id == R.id.left;
                if (builder.dialogListener != null) {
                    // The view id is passed as which, not one of DialogInterface's BUTTON
                    // constants.
                    builder.dialogListener.onClick(getDialog(), id);
                }
                if (!cancel && builder.confirmListener != null) {
                    builder.confirmListener.onClick(getDialog(), id);
                }
                if (!cancel && builder.okListener != null) {
                    builder.okListener.onOkClick();
                }
                // Runs after the listeners for every id, so no listener can keep the dialog open.
                // The state-loss variant lets it run even after the activity has saved its state.
                dismissAllowingStateLoss();
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wireClicks(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only from this point, so sizing and placement happen here
        // rather than in onCreate.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A ratio above 0 is a fraction of the screen: 0.8 of 1080 pixels gives 864. A ratio of 0,
        // the default, or below wraps the content.
        int width = builder.widthRatio > 0 ? (int) (getResources().getDisplayMetrics().widthPixels * builder.widthRatio)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = builder.heightRatio > 0 ? (int) (getResources().getDisplayMetrics().heightPixels * builder.heightRatio)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.setGravity(builder.gravity);
        // dimAmount starts at -1, which keeps the theme's dim; any value of 0 or more replaces it.
        if (builder.dimAmount >= 0) {
            window.setDimAmount(builder.dimAmount);
        }
        // This is a Dialog setting, so it is applied once the dialog exists, unlike setCancelable
        // in onCreate.
        getDialog().setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {

        /**
         * Takes no arguments; callers that need the clicked id use setOnConfirmListener.
         */
        public interface onClickListener {
            void onOkClick();
        }

        /**
         * Used only to pick the host activity in show and build.
         */
        private final Context context;
        private int style;
        private int layout;
        /**
         * Defaults: centred, ratios 0 (wrap content), dimAmount -1 (theme dim), and both cancel
         * flags true.
         */
        private int gravity = Gravity.CENTER;
        private float widthRatio;
        private float heightRatio;
        private float dimAmount = -1;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private MyCreateViewListener createViewListener;
        /**
         * When set, showOn builds a ChildViewDialog. The three click listeners, the create-view
         * listener, heightRatio, dimAmount and canceledOnTouchOutside are then not passed on.
         */
        private ChildViewDialog.OnBuildChildViewListener childViewListener;
        private DialogInterface.OnClickListener dialogListener;
        private DialogInterface.OnClickListener confirmListener;
        private onClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setCreateViewListener(MyCreateViewListener listener) {
            this.createViewListener = listener;
            return this;
        }

        public Builder setOnBuildChildViewListener(ChildViewDialog.OnBuildChildViewListener listener) {
            this.childViewListener = listener;
            return this;
        }

        /** Called with the id of any clicked view. */
        public Builder setListener(DialogInterface.OnClickListener listener) {
            // The two setListener overloads fill different fields, so both can be set and both run
            // on a tap that is not a cancel.
            this.dialogListener = listener;
            return this;
        }

        /** Called when a view other than cancel is clicked. */
        public Builder setListener(onClickListener listener) {
            this.okListener = listener;
            return this;
        }

        /** Called with the id of the clicked view when it is not cancel. */
        public Builder setOnConfirmListener(DialogInterface.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setWidthRatio(float ratio) {
            this.widthRatio = ratio;
            return this;
        }

        public Builder setHeightRatio(float ratio) {
            this.heightRatio = ratio;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /** Shows the dialog over the builder's activity (or, for another context, the one on top). */
        public void show() {
            // A non-activity context falls back to MyApp.getCurrentActivity. Without a child-view
            // listener, showOn casts that activity to FragmentActivity, so it must be one.
            showOn(context instanceof Activity ? (Activity) context : MyApp.getCurrentActivity());
        }

        /** Shows the dialog over whichever activity is on top. */
        public void showGlobal() {
            showOn(MyApp.getCurrentActivity());
        }

        public CenterDialogBuilder build() {
            // Chooses the activity the same way as show but returns the fragment. The result is
            // null when a child-view listener is set.
            return showOn(context instanceof Activity ? (Activity) context : MyApp.getCurrentActivity());
        }

        private CenterDialogBuilder showOn(Activity activity) {
            if (childViewListener != null) {
                ChildViewDialog dialog = new ChildViewDialog();
                dialog.style = style;
                dialog.layoutId = layout;
                dialog.gravity = gravity;
                dialog.widthScale = widthRatio;
                dialog.listener = childViewListener;
                dialog.setCancelable(cancelable);
                // ChildViewDialog is a platform DialogFragment, so it goes through the activity's
                // platform fragment manager, not the support one used below.
                dialog.show(activity);
                return null;
            }
            CenterDialogBuilder dialog = new CenterDialogBuilder();
            // The fragment shares this Builder, so setters called after show still affect
            // lifecycle steps that have not run yet.
            dialog.builder = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(dialog, "CenterDialogBuilder").commitAllowingStateLoss();
            // The commit runs asynchronously, so the returned fragment has not been through
            // onCreate yet.
            return dialog;
        }
    }
}
