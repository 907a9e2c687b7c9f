/*
 * Closes the personal screen by calling finish on the stored activity.
 */
package com.dalvavel;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final ActivityPersonal activity;

    FinishActivityClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
