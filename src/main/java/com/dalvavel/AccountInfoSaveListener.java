/*
 * Handles the save click on the account info screen. When the gender field is empty it shows a
 * toast, and CancelToastRunnable2 cancels that toast 5 seconds later. Otherwise it normalises
 * gender and password on the activity, then starts an AccountInfoUpdateTask built from the
 * activity's pending fields and progress views. The soft keyboard is hidden in both cases.
 */
package com.dalvavel;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.accountinfo.AccountInfoUpdateTask;

class AccountInfoSaveListener implements View.OnClickListener
{
	final ActivityAccountInfo activity;
	
	AccountInfoSaveListener(ActivityAccountInfo activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view)
	{
		// The empty-string test only fails a field with no characters, so a single space passes.
		if(activity.genderEdit.getText().toString().equalsIgnoreCase(""))
		{
			Toast genderToast = Toast.makeText(activity, "Please select gender.", Toast.LENGTH_SHORT);
			genderToast.show();
			Handler myHandler = new Handler();
			myHandler.postDelayed(new CancelToastRunnable2(this, genderToast), 5000);
		}
		else
		{
			activity.pendingGender = activity.genderEdit.getText().toString();

			if(activity.pendingGender != null && activity.pendingGender.length() > 0 && activity.pendingGender.equalsIgnoreCase("Decline to Identify"))
			{
				// The label for declining is sent as the single letter D, and any other gender
				// text passes through unchanged.
				activity.pendingGender = "D";
			}
			// The replacements run in this order and overwrite the activity's field. For example,
			// a&b+c becomes aampersand;bplus;c.
			activity.pendingPassword = activity.pendingPassword.replace("&", "ampersand;").replace("+", "plus;").replace("#", "hash;");
			activity.accountStore = new AccountInfoUpdateTask(activity, activity.accountKey2, activity.pendingEncodedFirstName, activity.pendingEncodedLastName, activity.pendingFirstName, activity.pendingLastName, activity.pendingNewPassword, activity.pendingEmail,
					activity.pendingMobile, activity.pendingGender, activity.pendingAddress, activity.pendingCarrierGateway, activity.pendingEthnicity, activity.pendingZip, activity.pendingPassword, "0", activity.firstNameProgress, activity.emailProgress, activity.passwordProgress, activity.mobileProgress, activity.addressProgress, activity.genderProgress, activity.ethnicityProgress, 5);

			activity.accountStore.execute(new String[0]);
		}
		// This runs after either branch and uses the gender field's window token.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.genderEdit.getWindowToken(), 0);
	}
}
