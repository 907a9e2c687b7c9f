package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searching runs on the Enter key (FuelListSearchKeyListener). Emptying the search field drops
 * the filter and reloads the unfiltered list from its first page.
 */
class FuelSearchTextWatcher implements TextWatcher {

    final FuelListActivity activity;

    FuelSearchTextWatcher(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() == 0 && activity.filterText.length() > 0) {
            activity.filterText = "";
            activity.pageOffset = 0;
            if (activity.loadTask != null) {
                activity.loadTask.cancel(true);
            }
            activity.loadTask = activity.new FuelSearchTask(activity, activity.listView,
                    activity.userProfile.userId, activity.userProfile.userType, "0");
            activity.loadTask.executeTask(new String[0]);
        }
    }
}
