/*
 * Click listener that closes its ActivityCompanies by calling finish, whichever view was clicked.
 */
package com.dalvavel;

import android.view.View;

class FinishCompaniesClick implements View.OnClickListener {
    final ActivityCompanies activity;

    FinishCompaniesClick(ActivityCompanies activityCompanies) {
        this.activity = activityCompanies;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
