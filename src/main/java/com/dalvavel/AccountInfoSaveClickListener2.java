/*
 * Validates the email-change form on the account screen and, when every check passes, starts an
 * AccountInfoUpdateTask carrying the new email and the entered password. The checks run in a fixed
 * order: new email present, new email valid according to activity.isValidEmail, confirmation
 * present, both emails equal, and password not blank. The first check that fails reports its error
 * and stops there. A blank password shows a toast, and AccountToastCancelRunnable cancels that
 * toast after 5 seconds. Whatever the outcome, the soft keyboard is hidden at the end.
 */
package com.dalvavel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.accountinfo.AccountInfoUpdateTask;
import module.common.config.LinkUtils;

class AccountInfoSaveClickListener2 implements View.OnClickListener{
	final ActivityAccountInfo activity;
	AccountInfoSaveClickListener2(ActivityAccountInfo activityAccountInfo) {
		activity = activityAccountInfo;
	}

	public void onClick(View arg0) {
		
		// Only a completely empty string counts as missing here. Input made only of spaces moves
		// on to the isValidEmail check.
		if(activity.newEmailEdit.getText().toString().equals("")){
			activity.newEmailEdit.setError( 
	        		LinkUtils.fromHtmlSafe("<font color='red'>Email is required.</font>"));
	        activity.newEmailEdit.requestFocus();
		} else if(!activity.isValidEmail(activity.newEmailEdit.getText().toString())){
			activity.newEmailEdit.setError( 
	        		LinkUtils.fromHtmlSafe("<font color='red'>Please enter a valid email address.</font>"));
	        activity.newEmailEdit.requestFocus();
		} else if(activity.confirmEmailEdit.getText().toString().equals("")){
			activity.confirmEmailEdit.setError( 
	        		LinkUtils.fromHtmlSafe("<font color='red'>Please confirm your email address.</font>"));
			activity.confirmEmailEdit.requestFocus();
		} else if(!activity.newEmailEdit.getText().toString().equals(activity.confirmEmailEdit.getText().toString())){
			activity.newEmailEdit.setError( 
	        		LinkUtils.fromHtmlSafe("<font color='red'>Your email address does not match.</font>"));
	        activity.newEmailEdit.requestFocus();
	        
	        // A mismatch marks both fields. Focus is requested on the confirm field last, so the
	        // cursor ends up there.
	        activity.confirmEmailEdit.setError( 
	        		LinkUtils.fromHtmlSafe("<font color='red'>Your email address does not match.</font>"));
	        activity.confirmEmailEdit.requestFocus();
		} else if(activity.passwordEmailEdit.getText().toString().trim().equalsIgnoreCase("")){
			Toast mess=Toast.makeText(activity, "Please enter your password.", Toast.LENGTH_SHORT);
			mess.show();  
			final Handler handle=new Handler();
			// The Handler is bound to the thread handling the click, and it runs the cancel 5000
			// ms later.
			handle.postDelayed(new AccountToastCancelRunnable(this, mess), 5000);
		}
		else {
			// The new email travels in the pendingEmail slot and is cleared once the task is
			// built.
			activity.pendingEmail = activity.newEmailEdit.getText().toString();
			activity.pendingPassword = activity.passwordEmailEdit.getText().toString();
			// The three replacements turn symbols into word tokens. For example, "a&b+c#" becomes
			// "aampersand;bplus;chash;".
			activity.pendingPassword = activity.pendingPassword.replace("&", "ampersand;");
			activity.pendingPassword = activity.pendingPassword.replace("+", "plus;");
			activity.pendingPassword = activity.pendingPassword.replace("#", "hash;");
		
			// This click sets only pendingEmail and pendingPassword. Every other pending value and
			// progress view is passed to the task exactly as the activity holds it. The task is
			// kept in activity.accountStore.
			activity.accountStore = new  AccountInfoUpdateTask(activity, activity.accountKey2, activity.pendingEncodedFirstName,
					activity.pendingEncodedLastName, activity.pendingFirstName, 
					activity.pendingLastName, activity.pendingNewPassword, 
					activity.pendingEmail, activity.pendingMobile, 
					activity.pendingGender, activity.pendingAddress, activity.pendingCarrierGateway, 
					activity.pendingEthnicity, activity.pendingZip, activity.pendingPassword, 
					"1", activity.firstNameProgress, activity.emailProgress,
					activity.passwordProgress, activity.mobileProgress, 
					activity.addressProgress, activity.genderProgress, activity.ethnicityProgress,
					1);
			activity.accountStore.execute(new String[0]);
			activity.pendingEmail = "";
		}
		// This runs after every branch, including the error branches, so the keyboard closes even
		// when validation fails.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.passwordEmailEdit.getWindowToken(), 0);
	}
}
