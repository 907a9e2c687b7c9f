/*
 * Enables the activities screen's save button on every text change, deletions included; nothing
 * here turns it off again, so once enabled it stays on even if the text returns to its earlier
 * value.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the save button of the activities text once the text changes.
 */
class BackgroundTextWatcher implements TextWatcher {

    final ActivityActivitiesAndSocieties activity;

    BackgroundTextWatcher(ActivityActivitiesAndSocieties activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so clearing the field also enables saving.
        activity.saveButton.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
