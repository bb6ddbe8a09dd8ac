package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;

import butterknife.Unbinder;

/**
 * Binds the three rows and wires their clicks; all three share one onViewClicked that branches on
 * the view id.
 */
public class OrgSilverCapitalActivity_ViewBinding implements Unbinder {

    public OrgSilverCapitalActivity_ViewBinding(OrgSilverCapitalActivity orgSilverCapitalActivity, View view) {
        super();
        // Each row is looked up as a plain View first so the same instance gets both the typed
        // field and the click listener routing to onViewClicked.
        View openingBankView = butterknife.a.c_2.a(view, R.id.opening_bank, "field 'openingBank' and method 'onViewClicked'");
        orgSilverCapitalActivity.openingBank = butterknife.a.c_2.a(openingBankView, R.id.opening_bank, "field 'openingBank'", TextView.class);
        openingBankView.setOnClickListener(new OpeningBankClickListener(this, orgSilverCapitalActivity));
        View accountNumberView = butterknife.a.c_2.a(view, R.id.account_number, "field 'accountNumber' and method 'onViewClicked'");
        orgSilverCapitalActivity.accountNumber = butterknife.a.c_2.a(accountNumberView, R.id.account_number, "field 'accountNumber'", TextView.class);
        accountNumberView.setOnClickListener(new AccountNumberClickListener(this, orgSilverCapitalActivity));
        View registeredCapitalView = butterknife.a.c_2.a(view, R.id.registered_capital, "field 'registeredCapital' and method 'onViewClicked'");
        orgSilverCapitalActivity.registeredCapital = butterknife.a.c_2.a(registeredCapitalView, R.id.registered_capital, "field 'registeredCapital'", TextView.class);
        registeredCapitalView.setOnClickListener(new RegisteredCapitalClickListener(this, orgSilverCapitalActivity));
    }

}
