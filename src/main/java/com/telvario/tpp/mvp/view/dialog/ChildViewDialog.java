/*
 * A platform DialogFragment configured through package-private fields that CenterDialogBuilder
 * fills before calling show. onCreate applies the style, onCreateView inflates layoutId and hands
 * the root view to the listener, and onStart sizes and places the window.
 */
package com.telvario.tpp.mvp.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A centred dialog showing one layout; the builder's listener wires the layout's views.
 */
public class ChildViewDialog extends DialogFragment {

    public interface OnBuildChildViewListener {
        void onBuildChildView(ChildViewDialog dialog, View childView, int viewId);
    }

    /**
     * Plain fields, not saved with the fragment, so a recreated instance sees 0 and null here.
     */
    int layoutId;
    int gravity;
    float widthScale;
    OnBuildChildViewListener listener;

    int style;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        if (listener != null) {
            // The layout id goes in as viewId, so one listener can tell which layout it is wiring.
            listener.onBuildChildView(this, view, layoutId);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0.8 of 1080 pixels gives 864; a scale of 0 wraps. Height always wraps its content.
        int width = widthScale > 0 ? (int) (getResources().getDisplayMetrics().widthPixels * widthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 means no gravity was given, which keeps the window's default. CenterDialogBuilder
        // always passes its own, CENTER unless changed.
        if (gravity != 0) {
            window.setGravity(gravity);
        }
    }

    void show(Activity activity) {
        activity.getFragmentManager().beginTransaction().add(this, "ChildViewDialog").commitAllowingStateLoss();
    }
}
