package com.telvario.tpp.widget;

import android.content.Context;

/**
 * Settings of a PickerDialog (a wheel date picker shown in a dialog).
 */
public class PickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    /**
     * By default a tap outside the dialog dismisses it without telling the listener.
     */
    boolean outSideCancelable = true;
    /**
     * ARGB colour, fully opaque.
     */
    int cancelColor = 0xFF057DFF;

    /**
     * The listener is called on every confirm, so it must not be null.
     */
    public PickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Row spacing of the wheels: the platform wheel keeps its own spacing. */
    public PickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public PickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    /** Divider colour of the wheels: the platform wheel draws its own dividers. */
    public PickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public PickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /** Columns shown (year, month, day, hour, minute, second): the picker shows the date ones. */
    public PickerBuilder setType(boolean[] type) {
        return this;
    }

    /** The picker is always shown in a dialog. */
    public PickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public PickerDialog build() {
        return new PickerDialog(this);
    }
}
