package com.dalvavel;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Reloads the list with the typed filter when Enter (keycode 66, action down) is pressed.
 */
class FuelListSearchKeyListener implements View.OnKeyListener {

    final FuelListActivity activity;

    FuelListSearchKeyListener(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int i, KeyEvent keyEvent) {
        // Enter key pressed: hide the keyboard and reload the list with the typed filter
        if (keyEvent.getAction() == 0 && i == 66) {
            ((InputMethodManager) activity.getSystemService("input_method"))
              .hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
            activity.filterText = activity.searchEditText.getText().toString();
            // A new filter restarts paging at offset 0, and a page still loading for the old
            // filter is dropped.
            activity.pageOffset = 0;
            if (activity.loadTask != null) {
                activity.loadTask.cancel(true);
            }
            activity.loadTask = activity.new FuelSearchTask(activity, activity.listView,
            activity.userProfile.userId, activity.userProfile.userType,
            (new StringBuilder(String.valueOf(activity.pageOffset))).toString());
            activity.loadTask.executeTask(new String[0]);
            return true;
        } else {
            // Other keys and key-up fall through to the field.
            return false;
        }
    }
}
