/*
 * Clears a shown error as the user types, on either a plain EditText or a TextInputLayout,
 * depending on which constructor built the watcher.
 */
package com.module.widget;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ErrorClearingTextWatcher implements TextWatcher {
    private EditText editText;
    private TextInputLayout inputLayout;

    public ErrorClearingTextWatcher(TextInputLayout m_layout) {
        this.inputLayout = m_layout;
    }

    public ErrorClearingTextWatcher(EditText text) {
        this.editText = text;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The EditText error is cleared only once the field has text; an empty field falls through
        // to the layout branch, which does nothing when the watcher was built with an EditText.
        if (editText != null && editText.getText().toString().length() > 0)
            editText.setError(null);
        else if (inputLayout != null)
            inputLayout.setError(null);

    }
}
