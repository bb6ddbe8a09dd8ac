/*
 * A title-less Dialog whose window is given a transparent background and a width of 80% of the
 * screen each time a View is set as content.
 */
package com.telvario.tpp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog in the middle of the screen, 80% of its width.
 */
public class CenterDialog extends Dialog {

    public interface MyOnClickListener {
        void onConfirm();
    }

    public CenterDialog(Context context) {
        super(context);
        // Requested in the constructor so it precedes any setContentView, as the platform
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On a 1080-pixel-wide screen this gives 864; height wraps. Only the View overload is
        // overridden, so content set by layout id is not resized.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
