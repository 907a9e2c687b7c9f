/*
 * Shows the own profile's favoriteSports string, decoded and rendered as HTML, in the titleless
 * sports dialog with a transparent background; the close button only dismisses it.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import module.common.config.LinkUtils;

/**
 * "More sports" link: shows every sport of the profile, comma separated, in the sports dialog.
 */
class MyProfileMoreSportsClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	MyProfileMoreSportsClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_sports);
		dialog.show();
		TextView sportsText = (TextView) dialog.findViewById(R.id.textView_sports);
		// Nothing is joined here, unlike the other member's sports dialog: favoriteSports is shown
		// exactly as the activity holds it.
		sportsText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.favoriteSports)));
		ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.imageButton_close);
		closeButton.setOnClickListener(new ProfileDialogCloseListener(dialog));
	}
}
