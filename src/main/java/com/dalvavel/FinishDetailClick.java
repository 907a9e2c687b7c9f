/*
 * Click listener that closes its ActivityCompanyDetail by calling finish, whichever view was
 * clicked.
 */
package com.dalvavel;

import android.view.View;

class FinishDetailClick implements View.OnClickListener {
    final ActivityCompanyDetail activity;

    FinishDetailClick(ActivityCompanyDetail activityCompanyDetail) {
        this.activity = activityCompanyDetail;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
