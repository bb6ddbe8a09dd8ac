package com.telvario.tpp.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the completion button of PayTaxesActivity only while the edited text is not blank.
 */
class DutyParagraphTextWatcher implements TextWatcher {
    private final PayTaxesActivity activity;

    DutyParagraphTextWatcher(PayTaxesActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text matters, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes whitespace-only text count as blank, so "  " leaves the button disabled.
        activity.completion.setEnabled(s.toString().trim().length() > 0);
    }
}
