/*
 * Starts ActivityAccountInfo from the personal screen with a plain intent carrying no extras; the
 * personal screen is not finished.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenAccountInfoClickListener implements View.OnClickListener {
    final ActivityPersonal activity;

    OpenAccountInfoClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i1 = new Intent(activity, ActivityAccountInfo.class);
        activity.startActivity(i1);
    }
}
