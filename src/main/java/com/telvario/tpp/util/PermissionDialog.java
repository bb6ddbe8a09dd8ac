/*
 * Lays out the dialog's content in code: a white vertical panel holding a centred title, a grey
 * message and one button. The button decides what to do at click time, so listeners set after
 * construction still apply.
 */
package com.telvario.tpp.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user a permission is needed: a title, a message and one button (e.g. to settings).
 */
public class PermissionDialog extends CenterDialog {

    private CenterDialog.MyOnClickListener confirmListener;
    private View.OnClickListener positiveListener;

    public PermissionDialog(Context context, String title, String msg, String button) {
        super(context);
        // Converts 16 dp to pixels for the panel and message padding, e.g. 32 px at density 2.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setTextColor(Color.DKGRAY);
        msgView.setPadding(0, pad, 0, pad);
        layout.addView(msgView);
        Button positive = new Button(context);
        positive.setText(button);
        positive.setOnClickListener(v -> {
            // A positive listener takes over the click entirely: the dialog is then not dismissed
            // here and the confirm listener is not called.
            if (positiveListener != null) {
                positiveListener.onClick(v);
            } else {
                // Without a positive listener the dialog closes first, and the confirm listener,
                // if set, runs after.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        layout.addView(positive);
        setContentView(layout);
    }

    public void setConfirmListener(CenterDialog.MyOnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }
}
