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
        activity.pendingState = activity.address1Edit.getText().toString();
        activity.pendingCarrier = activity.address2Edit.getText().toString();
        activity.pendingEthnicity = activity.zipEdit.getText().toString();
        activity.pendingAddress2 = activity.cityEdit.getText().toString();
        activity.pendingConfirmEmail = activity.stateEdit.getText().toString();

        // The state picker's placeholder "Select state" counts as no state and is sent as empty.
        if (activity.pendingConfirmEmail.equalsIgnoreCase("Select state") == true) {
            activity.pendingConfirmEmail = "";
        }


        // The zip field and address progress view go to the task, so it can update them itself.
        new ZipLookupTask(activity, activity.accountKey2, activity.pendingState, activity.pendingCarrier, activity.pendingAddress2,
                activity.pendingConfirmEmail, activity.pendingEthnicity, activity.zipEdit, 4, 4, activity.addressProgress).execute();

        // The keyboard is hidden only after the task has been started.
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.zipEdit.getWindowToken(), 0);
    }
}
