/*
 * Joins the names in the viewed profile's sports list into one comma-separated string and shows it
 * in a titleless dialog with a transparent background. Special characters are decoded and the text
 * is rendered as HTML. The dialog's close button only dismisses it.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

/**
 * "More sports" link on another member's profile: shows every sport of the profile, comma
 * separated, in the sports dialog.
 */
class MoreSportsClickListener implements View.OnClickListener {
	final ActivityOtherProfile profile;

	MoreSportsClickListener(ActivityOtherProfile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		StringBuilder sports = new StringBuilder();
		for (ApiResponse sport : profile.profileData.sports) {
			// A comma goes only between names: sports "Golf" and "Polo" give "Golf,Polo", and an
			// empty list leaves the text empty.
			if (sports.length() > 0) {
				sports.append(",");
			}
			sports.append(sport.name);
		}
		Dialog dialog = new Dialog(profile);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_sports);
		dialog.show();
		TextView sportsText = (TextView) dialog.findViewById(R.id.textView_sports);
		sportsText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sports.toString())));
		ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.imageButton_close);
		closeButton.setOnClickListener(new ProfileDialogCloseListener(dialog));
	}
}
