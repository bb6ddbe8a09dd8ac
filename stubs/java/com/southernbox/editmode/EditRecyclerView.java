package com.southernbox.editmode;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the editmode library's EditRecyclerView, which no registry here serves: a plain RecyclerView.
 * The app calls only setLayoutManager and setAdapter; its adapter draws the edit mode (delete icons) itself.
 */
public class EditRecyclerView extends RecyclerView {

    public EditRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
