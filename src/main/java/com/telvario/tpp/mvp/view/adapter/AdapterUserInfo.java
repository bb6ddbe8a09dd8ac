/*
 * Binds each string to an item_user_info row and ticks the row's check box only when its adapter
 * position equals the single stored selection.
 */
package com.telvario.tpp.mvp.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvario.tpp.R;

import java.util.List;

/**
 * Single-choice list of strings; the selected row is ticked (-1: none).
 */
public class AdapterUserInfo extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = -1;

    public AdapterUserInfo(List<String> data) {
        super(R.layout.item_user_info, data);
    }

    /**
     * Nothing is redrawn here, so rows already bound keep their old tick until the caller has them
     * rebound, for example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.user_info_text, item);
        ((CheckBox) helper.getView(R.id.user_info_check)).setChecked(helper.getAdapterPosition() == selectedPosition);
    }
}
