package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * The careers hub's "Companies" tile: opens the company directory.
 */
class CareersCompaniesListener implements View.OnClickListener {
    final CareersActivity activity;

    CareersCompaniesListener(CareersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The careers hub stays on the stack, so Back returns to it.
        activity.startActivity(new Intent(activity, ActivityCompanies.class));
    }
}
