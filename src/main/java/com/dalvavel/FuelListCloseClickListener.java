/*
 * Closes the fuel list screen by finishing its activity.
 */
package com.dalvavel;

import android.view.View;

class FuelListCloseClickListener implements View.OnClickListener {

    final FuelListActivity activity;

    FuelListCloseClickListener(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
