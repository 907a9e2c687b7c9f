/*
 * Debounces company searches. Each edit schedules a SearchDelayedRunnable2 with the field text as
 * it is now, to run 1200 ms later on the calling thread's looper.
 */
package com.dalvavel;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher5 implements TextWatcher {
    final ActivityCompanies activity;

    SearchTextWatcher5(ActivityCompanies activityCompanies) {
        this.activity = activityCompanies;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        new Handler().postDelayed(new SearchDelayedRunnable2(this, this.activity.searchField.getText().toString()), 1200L);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Keeps the cursor at the end of searchField after each change.
        this.activity.searchField.setSelection(this.activity.searchField.getText().toString().length());
    }
}
