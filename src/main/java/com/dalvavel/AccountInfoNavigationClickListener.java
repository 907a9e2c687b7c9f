/*
 * Opens the account info screen on click: each tap builds an explicit Intent from the owning
 * personal-info activity to ActivityAccountInfo and starts it, leaving the owner running.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class AccountInfoNavigationClickListener implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    AccountInfoNavigationClickListener(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent accountPage = new Intent(owner,
                ActivityAccountInfo.class);
        owner.startActivity(accountPage);
    }
}
