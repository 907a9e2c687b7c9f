/*
 * Shows or hides a hint layout as the trimmed length of the typed text crosses a fixed threshold.
 */
package com.module.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MinLengthTextWatcher implements TextWatcher {
    TextView hintView;
    boolean checked = false;
    private EditText editText;
    private LinearLayout hintLayout;

    public MinLengthTextWatcher(EditText text) {
        this.editText = text;
    }

    public MinLengthTextWatcher(EditText editTextMobile, LinearLayout textInputLayoutFirstName, TextView hintView) {
        this.editText = editTextMobile;
        this.hintLayout = textInputLayoutFirstName;
        this.hintView = hintView;
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // built with the field alone, the watcher has no hint to show
        if (hintLayout == null) {
            return;
        }
        // Trimmed length is used, so leading or trailing spaces don't count toward the 12; twelve
        // characters or more show the hint layout.
        if (s.toString().trim().length() >= 12) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            // Below the threshold the layout hides and its text view is emptied, so old hint text
            // is not shown when the layout appears again.
            hintLayout.setVisibility(View.GONE);
            hintView.setText("");
        }

    }
}
