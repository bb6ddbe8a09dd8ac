/*
 * Binds OrgPayTaxesInfoActivty's two text views. It stores both on the target, because the
 * activity sets their text and drawables, and attaches click listeners that hold both this binding
 * and the target. A missing id or a wrong view type throws from the constructor.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgPayTaxesInfoActivty_ViewBinding implements Unbinder {
    public OrgPayTaxesInfoActivty_ViewBinding(OrgPayTaxesInfoActivty target, View source) {
        View view = Utils.findRequiredView(source, R.id.payTaxesType, "field 'payTaxesType' and method 'onViewClicked'");
        target.payTaxesType = Utils.castView(view, R.id.payTaxesType, "field 'payTaxesType'", TextView.class);
        view.setOnClickListener(new PayTaxesTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.dutyParagraph, "field 'dutyParagraph' and method 'onViewClicked'");
        target.dutyParagraph = Utils.castView(view, R.id.dutyParagraph, "field 'dutyParagraph'", TextView.class);
        view.setOnClickListener(new DutyParagraphClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
