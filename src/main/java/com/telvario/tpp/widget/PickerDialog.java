/*
 * Builds a dialog in code with a cancel button, a submit button and a row of year, month and day
 * wheels set to today, anchored at the bottom. Cancel only dismisses; submit turns the wheel
 * values into a Date, clamping the day to the month's length, passes it to the builder's listener
 * and then dismisses.
 */
package com.telvario.tpp.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A wheel date picker in a dialog: year, month and day NumberPickers starting at today; "确定" hands the
 * chosen date to the OnTimeSelectListener.
 */
public class PickerDialog {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    /**
     * Ranges pair with FIELDS by index; months are shown as 1 to 12, and days always run 1 to 31
     * whatever the month.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}};

    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    PickerDialog(PickerBuilder builder) {
        dialog = new Dialog(builder.context);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = new Button(builder.context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // clear drops the current time, so the Date falls at midnight of the chosen day in the
            // default time zone.
            calendar.clear();
            // The day is first set to 1 so getActualMaximum measures the chosen month: 31 February
            // 2023 becomes the 28th, and in 2024 the 29th.
            calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            builder.listener.onTimeSelect(calendar.getTime(), v);
            dialog.dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(submit);
        container.addView(buttons);

        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            // Calendar months count from 0, so March (2) is shown as 3, and submit subtracts the 1
            // again.
            wheels[i].setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            row.addView(wheels[i]);
        }
        container.addView(row);

        FrameLayout root = new FrameLayout(builder.context);
        // The panel is full width and wraps its height, pinned to the bottom of the frame.
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's panel, inside a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
