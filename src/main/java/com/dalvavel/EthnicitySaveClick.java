/*
 * Saves the ethnicity chosen on ActivityAccountInfo by starting an AccountInfoUpdateTask built
 * from the activity's pending field values. When nothing is entered, it shows a toast instead.
 */
package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.accountinfo.AccountInfoUpdateTask;

class EthnicitySaveClick implements View.OnClickListener {
    final ActivityAccountInfo activity;

    EthnicitySaveClick(ActivityAccountInfo activityAccountInfo) {
        this.activity = activityAccountInfo;
    }

    @Override
    public void onClick(View view) {
        // An empty ethnicity only shows a toast; the keyboard is still hidden below in either
        // branch.
        if (this.activity.ethnicityEdit.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this.activity, "Please select ethnicity.", 0).show();
        } else {
            // The ethnicityEdit text is stored in pendingEthnicity.
            this.activity.pendingEthnicity = this.activity.ethnicityEdit.getText().toString();
            // Replaces &, + and # in pendingPassword with word tokens, e.g. "a&b+c" becomes
            // "aampersand;bplus;c". The tokens contain none of those symbols, so a repeated save
            // leaves the value unchanged.
            this.activity.pendingPassword = this.activity.pendingPassword.replace("&", "ampersand;").replace("+", "plus;").replace("#", "hash;");
            // The task is kept in accountStore and receives every per-field progress view along
            // with the pending values.
            this.activity.accountStore = new AccountInfoUpdateTask(this.activity, this.activity.accountKey2, this.activity.pendingEncodedFirstName, this.activity.pendingEncodedLastName, this.activity.pendingFirstName, this.activity.pendingLastName, this.activity.pendingNewPassword, this.activity.pendingEmail, this.activity.pendingMobile, this.activity.pendingGender, this.activity.pendingAddress, this.activity.pendingCarrierGateway, this.activity.pendingEthnicity, this.activity.pendingZip, this.activity.pendingPassword, "0", this.activity.firstNameProgress, this.activity.emailProgress, this.activity.passwordProgress, this.activity.mobileProgress, this.activity.addressProgress, this.activity.genderProgress, this.activity.ethnicityProgress, 6);
            this.activity.accountStore.execute(new String[0]);
        }
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.ethnicityEdit.getWindowToken(), 0);
    }
}
