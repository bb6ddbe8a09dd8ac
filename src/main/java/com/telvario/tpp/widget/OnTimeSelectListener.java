package com.telvario.tpp.widget;

import android.view.View;

import java.util.Date;

/**
 * Told the date a PickerDialog's user confirmed.
 */
public interface OnTimeSelectListener {
    /**
     * date is midnight, local time, of the chosen day. v is the confirm button.
     */
    void onTimeSelect(Date date, View v);
}
