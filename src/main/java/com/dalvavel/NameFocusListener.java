/*
 * When locationField loses focus with non-empty text, stores that text in draftSchool. It then
 * starts a ZipLookupTask on the text, passing the field itself and the number 2.
 */
package com.dalvavel;

import android.view.View;

class NameFocusListener implements View.OnFocusChangeListener {
    
    final ActivityEditProfile activity;

    NameFocusListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Empty text starts no lookup and leaves draftSchool at its previous value. Gaining
            // focus does nothing.
            if (!activity.locationField.getText().toString().equals("")) {
                // draftSchool is also what SaveProfileClickListener sends when the profile is saved.
                activity.draftSchool = activity.locationField.getText().toString();
                activity.profileFetcher = new module.location.ZipLookupTask(
                        activity, activity.draftSchool, activity.locationField, 2);
                activity.profileFetcher.executeTask(new String[0]);
            }
        }
    }
}
