/*
 * Validates the recreational personal info form when submit is tapped. Checks run in order, and
 * only the first failure is shown, as a toast. When every check passes, it scrolls to the top and
 * runs SaveRecreationalProfileTask with the activity's progress bar.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.common.config.LinkUtils;

class RecreationalSubmitClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalSubmitClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View v)
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.mobileEdit.getWindowToken(), 0);

		// A mobile number is optional: empty passes, 1 to 11 characters fails, and a full
		// 12-character number then needs a carrier.
		if ((activity.mobileEdit.getText().toString()).length() > 0 && (activity.mobileEdit.getText().toString()).length() < 12)
			Toast.makeText(activity, "Please enter a valid mobile number.", Toast.LENGTH_SHORT).show();
		else if ((activity.mobileEdit.getText().toString()).length() == 12 && activity.carrierText.getText().toString().equalsIgnoreCase(""))
			Toast.makeText(activity, "Please select your mobile carrier.", Toast.LENGTH_SHORT).show();
		else if (activity.secondEmailEdit.getText().toString().trim().length() > 0 && !LinkUtils.isValidEmail(activity.secondEmailEdit.getText().toString()))
			Toast.makeText(activity, "Please enter a valid email address.", Toast.LENGTH_SHORT).show();
		else if (!LinkUtils.showHints)
			Toast.makeText(activity, "Please choose your college from the list.", Toast.LENGTH_LONG).show();
		else
		{
			// Reached only when showHints is true. A college pick sets it, and a search started by
			// typing in collegeEdit clears it until the drop-down is dismissed or a row is picked.
			activity.scrollView.post(new RecreationalScrollToTopRunnable(this));
			activity.new SaveRecreationalProfileTask(activity, activity.progressBar).execute(new String[0]);
		}
	}
}
