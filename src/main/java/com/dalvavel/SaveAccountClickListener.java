/*
 * Saves the address form of ActivityAccountInfo. The five fields are copied into the activity's
 * pending values and passed with the account key to ZipLookupTask, together with the zip field and
 * the address progress view. The keyboard is hidden afterwards.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.location.ZipLookupTask;

class SaveAccountClickListener implements View.OnClickListener {
    final ActivityAccountInfo activity;

    SaveAccountClickListener(final ActivityAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.pendingAddress = activity.address1Edit.getText().toString();
        activity.pendingAddress2 = activity.address2Edit.getText().toString();
        activity.pendingZip = activity.zipEdit.getText().toString();
        activity.pendingCity = activity.cityEdit.getText().toString();
        activity.pendingState = activity.stateEdit.getText().toString();

        // The placeholder "Select state", in any letter case, counts as no state and is sent as an
        // empty string.
        if (activity.pendingState.equalsIgnoreCase("Select state") == true) {
            activity.pendingState = "";
        }


        new ZipLookupTask(activity, activity.accountKey2, activity.pendingAddress, activity.pendingAddress2, activity.pendingCity,
                activity.pendingState, activity.pendingZip, activity.zipEdit, 4, 4, activity.addressProgress).execute();

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.zipEdit.getWindowToken(), 0);
    }
}
