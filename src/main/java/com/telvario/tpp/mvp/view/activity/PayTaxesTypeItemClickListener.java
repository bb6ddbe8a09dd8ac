/*
 * Records the tapped row of the taxpayer-type list in both PayTaxesActivity and its adapter, then
 * enables the completion button.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvario.tpp.mvp.view.adapter.AdapterUserInfo;

/**
 * Marks the tapped taxpayer type as chosen and enables the completion button.
 */
class PayTaxesTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PayTaxesActivity activity;
    private final AdapterUserInfo adapter;

    PayTaxesTypeItemClickListener(PayTaxesActivity activity, AdapterUserInfo adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // selectedIndex keeps the choice for the activity; notifyDataSetChanged redraws every row,
        // so the previously chosen row is refreshed too.
        activity.selectedIndex = position;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // Enabled on any tap, since a tap always leaves one row chosen.
        activity.completion.setEnabled(true);
    }
}
