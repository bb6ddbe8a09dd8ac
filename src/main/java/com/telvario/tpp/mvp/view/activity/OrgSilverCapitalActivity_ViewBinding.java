/*
 * Connects OrgSilverCapitalActivity's three TextViews to the inflated layout and attaches a click
 * listener to each of them.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;

import butterknife.Unbinder;

public class OrgSilverCapitalActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws when an id is missing from the view tree, and castView throws when
     * the view found is not a TextView; the description strings appear in those error messages.
     * Each listener is constructed with both this binding and the activity.
     */
    public OrgSilverCapitalActivity_ViewBinding(OrgSilverCapitalActivity orgSilverCapitalActivity, View view) {
        super();
        View openingBankView = butterknife.internal.Utils.findRequiredView(view, R.id.opening_bank, "field 'openingBank' and method 'onViewClicked'");
        orgSilverCapitalActivity.openingBank = butterknife.internal.Utils.castView(openingBankView, R.id.opening_bank, "field 'openingBank'", TextView.class);
        openingBankView.setOnClickListener(new OpeningBankClickListener(this, orgSilverCapitalActivity));
        View accountNumberView = butterknife.internal.Utils.findRequiredView(view, R.id.account_number, "field 'accountNumber' and method 'onViewClicked'");
        orgSilverCapitalActivity.accountNumber = butterknife.internal.Utils.castView(accountNumberView, R.id.account_number, "field 'accountNumber'", TextView.class);
        accountNumberView.setOnClickListener(new AccountNumberClickListener(this, orgSilverCapitalActivity));
        View registeredCapitalView = butterknife.internal.Utils.findRequiredView(view, R.id.registered_capital, "field 'registeredCapital' and method 'onViewClicked'");
        orgSilverCapitalActivity.registeredCapital = butterknife.internal.Utils.castView(registeredCapitalView, R.id.registered_capital, "field 'registeredCapital'", TextView.class);
        registeredCapitalView.setOnClickListener(new RegisteredCapitalClickListener(this, orgSilverCapitalActivity));
    }

    /**
     * Clears nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
