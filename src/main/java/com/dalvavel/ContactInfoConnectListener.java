/*
 * Handles the add-contact row of the hold-on dialog. It opens ActivityConnectionRequest for the
 * viewed account with userid, username and usertype extras, starts it for a result with request
 * code 17, then dismisses the dialog. The activity is reached through the owning
 * ContactInfoClickListener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ContactInfoConnectListener implements View.OnClickListener {
	
	private final Dialog dialog;
	final ContactInfoClickListener activity;

	ContactInfoConnectListener(ContactInfoClickListener owner, Dialog dialog) {
		this.activity = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(activity.activity,
				ActivityConnectionRequest.class);
		myIntent.putExtra("userid",
				activity.activity.accountId);
		// The name is firstName and lastName joined with a space between them.
		myIntent.putExtra("username",
				activity.activity.profileData.firstName + " " + activity.activity.profileData.lastName);
		myIntent.putExtra("usertype", activity.activity.userType);
		activity.activity.startActivityForResult(myIntent,
				17);
		dialog.dismiss();
	}

}
