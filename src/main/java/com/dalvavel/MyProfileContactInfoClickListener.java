/*
 * Opens a titleless dialog with a transparent background and three label-value lines (cell, first
 * email, second email) taken from the activity's profileDetails. setLine builds each line as
 * coloured HTML, and the close button dismisses the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import module.common.config.LinkUtils;

/**
 * Contact info button of the own profile: shows the cell number and both email addresses.
 */
class MyProfileContactInfoClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	MyProfileContactInfoClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contact_info);
		dialog.show();
		setLine((TextView) dialog.findViewById(R.id.txt_cell), "Cell :", activity.profileDetails.phone);
		setLine((TextView) dialog.findViewById(R.id.txt_email1), "Email 1:", activity.profileDetails.email);
		setLine((TextView) dialog.findViewById(R.id.txt_email2), "Email 2:", activity.profileDetails.secondEmail);
		ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.imgbtn_close);
		closeButton.setOnClickListener(new ProfileDialogCloseListener(dialog));
	}

	private void setLine(TextView view, String label, String value) {
		// Grey label, bold darker value, with a space after the value inside its font tag; for
		// example, label "Cell :" with value "555" gives <font color=#AAAAAA>Cell :</font>
		// <b><font color=#808080>555 </font></b>.
		String html = "<font color=#AAAAAA>" + label + "</font> <b><font color=#808080>" + value + " </font></b>";
		// Special characters are decoded across the whole markup before fromHtmlSafe parses it.
		view.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(html)));
	}
}
