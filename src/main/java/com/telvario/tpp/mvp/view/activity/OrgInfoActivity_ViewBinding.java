/*
 * Assigns OrgInfoActivity's RecyclerView by id and type-checks it, and throws if the layout has no
 * such view.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgInfoActivity_ViewBinding implements Unbinder {
    public OrgInfoActivity_ViewBinding(OrgInfoActivity target, View source) {
        target.orgInfoRecycler = Utils.findRequiredViewAsType(source, R.id.orgInfoRecycler, "field 'orgInfoRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
