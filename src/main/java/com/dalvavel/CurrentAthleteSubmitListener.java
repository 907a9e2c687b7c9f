/*
 * Validates the athlete sign-up form field by field. When every check passes, it starts a
 * LoginTask with the zip code, mobile number, carrier, birth date and the activity's emptyText.
 * Checks run in a fixed order and stop at the first failure. The mobile field gets an inline red
 * error and focus, while the carrier, birth date and interests text views report through a short
 * toast.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class CurrentAthleteSubmitListener implements View.OnClickListener {
    
    final ActivityCurrentAthelete1 activity;

    CurrentAthleteSubmitListener(ActivityCurrentAthelete1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The steps preference is set to "4" and committed synchronously before any validation, so
        // it is stored even when the form is rejected below.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("steps", "4");
        editor.commit();

        if (activity.mobileEdit.getText().toString().equals("")) {
            activity.mobileEdit.setError(module.common.config.LinkUtils
                    .fromHtmlSafe(module.common.config.LinkUtils
                            .decodeSpecialChars("<font color='red'>Please enter mobile number.</font>")));
            activity.mobileEdit.requestFocus();
        } else if (activity.mobileEdit.getText().toString().length() < 12) {
            activity.mobileEdit.setError(module.common.config.LinkUtils
                    .fromHtmlSafe(module.common.config.LinkUtils
                            .decodeSpecialChars("<font color='red'>Mobile number must be 10 digit with format 123-456-7890.</font>")));
            activity.mobileEdit.requestFocus();
        } else if (activity.mobileEdit.getText().toString().contains(" ")) {
            activity.mobileEdit.setError(module.common.config.LinkUtils
                    .fromHtmlSafe(module.common.config.LinkUtils
                            .decodeSpecialChars("<font color='red'>Mobile number must be 10 digit with format 123-456-7890.</font>")));
            activity.mobileEdit.requestFocus();
        } else if (activity.carrierText.getText().toString().equals("")) {
            Toast.makeText(activity, "Please select at least one carrier.",
                    Toast.LENGTH_SHORT).show();
        } else if (activity.birthdateText.getText().toString().equals("")) {
            Toast.makeText(activity, "Please select birth date.",
                    Toast.LENGTH_SHORT).show();
        } else if (activity.whatAreText.getText().toString().equals("")) {
            Toast.makeText(activity, "Please select what are you into.",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The birth date is copied into the activity field just before use, so the task
            // receives the current text. The task itself is kept in profileSettings on the
            // activity.
            activity.birthdateValue = activity.birthdateText.getText()
                    .toString();
            activity.profileSettings = new module.login.LoginTask(activity,
                    activity.zipCode, activity.mobileEdit.getText().toString(),
                    activity.carrierValue, activity.birthdateValue,
                    activity.emptyText);
            activity.profileSettings.executeTask(new String[0]);
        }
    }
}
