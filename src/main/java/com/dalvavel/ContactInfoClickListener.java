/*
 * Chooses one of three dialogs from profileData.isConnect when the contact-info control is tapped.
 * The value "0" shows the hold-on layout, whose add-contact row opens the connection request
 * screen. The value "2" shows the same layout switched to its pending state with a fixed message.
 * Any other non-empty value shows contact details built from email, secondEmail and phone. Each
 * dialog gets its own close listener, and the nested listeners reach the activity through this
 * object's activity field.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import module.common.config.LinkUtils;

/**
 * Shows either a hold-on dialog or the contact details, depending on isConnect.
 */
class ContactInfoClickListener implements View.OnClickListener {

	final ActivityOtherProfile activity;

	ContactInfoClickListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or empty isConnect makes the click do nothing.
		if (activity.profileData.isConnect != null
				&& activity.profileData.isConnect.length() > 0) {

			// On a single digit, equalsIgnoreCase behaves like equals, so only the exact string
			// "0" matches.
			if (activity.profileData.isConnect.equalsIgnoreCase("0")) {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				dialog.setContentView(R.layout.dialog_hold_on);
				dialog.show();

				ImageButton btn_close = (ImageButton) dialog
						.findViewById(R.id.imgbtn_close);

				LinearLayout lay_add_contact = (LinearLayout) dialog
						.findViewById(R.id.ll_add_contact);

				// ContactInfoConnectListener starts the connection request with request code 17
				// and then dismisses this dialog.
				lay_add_contact
						.setOnClickListener(new ContactInfoConnectListener(this, dialog));

				btn_close
						.setOnClickListener(new HoldOnCloseListener(this, dialog));
				dialog.show();

			} else if (activity.profileData.isConnect.equalsIgnoreCase("2")) {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				dialog.setContentView(R.layout.dialog_hold_on);
				dialog.show();

				ImageButton btn_close = (ImageButton) dialog
						.findViewById(R.id.imgbtn_close);

				LinearLayout lay_add_contact = (LinearLayout) dialog
						.findViewById(R.id.ll_add_contact);

				LinearLayout lay_add_pending = (LinearLayout) dialog
						.findViewById(R.id.ll_add_pending);

				TextView tv = (TextView) dialog
						.findViewById(R.id.textView_job);

				// Same layout as the "0" branch, but the add-contact row is hidden and the pending
				// row is shown instead.
				lay_add_contact.setVisibility(View.GONE);
				lay_add_pending.setVisibility(View.VISIBLE);

				tv.setText("Your request has been pending for approval.");

				lay_add_contact
						.setOnClickListener(new PendingConnectListener(this, dialog));

				btn_close
						.setOnClickListener(new PendingCloseListener(this, dialog));
				dialog.show();
			} else {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				dialog.setContentView(R.layout.dialog_contact_info);
				dialog.show();

				ImageButton btn_close = (ImageButton) dialog
						.findViewById(R.id.imgbtn_close);

				TextView tv_cell = (TextView) dialog
						.findViewById(R.id.txt_cell);
				TextView tv_mail1 = (TextView) dialog
						.findViewById(R.id.txt_email1);

				TextView tv_mail2 = (TextView) dialog
						.findViewById(R.id.txt_email2);

				// Each line is a light gray label followed by the value in bold, darker gray HTML;
				// Java string concatenation turns a null field into the text null.
				String mail1 = "<font color=#AAAAAA>Email 1:</font>";

				String tempMail = " <b><font color=#808080>"
						+ activity.profileData.email + " </font></b>";

				mail1 = mail1 + tempMail;

				String mail2 = "<font color=#AAAAAA>Email 2:</font>";

				tempMail = " <b><font color=#808080>"
						+ activity.profileData.secondEmail + " </font></b>";

				mail2 = mail2 + tempMail;

				String cell = "<font color=#AAAAAA>Cell :</font>";
				tempMail = " <b><font color=#808080>" + activity.profileData.phone
						+ " </font></b>";

				cell = cell + tempMail;

				// Each string goes through decodeSpecialChars first, then fromHtmlSafe on that
				// result, and the output is what each TextView shows.
				tv_cell.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(cell)));
				tv_mail1.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(mail1)));
				tv_mail2.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(mail2)));

				btn_close
						.setOnClickListener(new ContactInfoCloseListener(this, dialog));
			}
		}

	}

}
