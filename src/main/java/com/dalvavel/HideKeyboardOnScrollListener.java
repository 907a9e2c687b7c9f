/*
 * Dismisses the soft keyboard whenever the list's scroll state changes, using the token of the
 * window's currently focused view.
 */
package com.dalvavel;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class HideKeyboardOnScrollListener implements AbsListView.OnScrollListener {
    final ActivityPersonal activity;

    HideKeyboardOnScrollListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no token to pass, so nothing is hidden.
        if (activity.getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
