/*
 * Connects PayTaxesActivity's type list, text field and completion button to the inflated layout;
 * only the button gets a click listener.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;

import butterknife.Unbinder;

public class PayTaxesActivity_ViewBinding implements Unbinder {

    /**
     * The list and the text field are looked up and cast in one step, which throws if the view is
     * absent or of another type. The completion listener is constructed with this binding and the
     * activity.
     */
    public PayTaxesActivity_ViewBinding(PayTaxesActivity payTaxesActivity, View view) {
        super();
        payTaxesActivity.payTaxesType = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.pay_taxes_type, "field 'payTaxesType'", RecyclerView.class);
        payTaxesActivity.dutyParagraph = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.duty_paragraph, "field 'dutyParagraph'", EditText.class);
        View completionView = butterknife.internal.Utils.findRequiredView(view, R.id.completion, "field 'completion' and method 'onViewClicked'");
        payTaxesActivity.completion = butterknife.internal.Utils.castView(completionView, R.id.completion, "field 'completion'", AppCompatButton.class);
        completionView.setOnClickListener(new CompletionClickListener(this, payTaxesActivity));
    }

    /**
     * Clears nothing, so the activity's fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
