/*
 * Shows the sports dialog with the activity's tempText4 as its description, passed through
 * decodeSpecialChars and then fromHtmlSafe, and wires the close button to
 * SportsDialogCloseListener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import module.common.config.LinkUtils;

class SportsDialogOpenListener implements View.OnClickListener {

	final ActivityOtherProfile activity;

	SportsDialogOpenListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_sports);
		dialog.show();
		ImageButton btn_close = (ImageButton) dialog
				.findViewById(R.id.imageButton_close);

		TextView tv_sports_desc = (TextView) dialog
				.findViewById(R.id.textView_sports);

		// tempText4 is read at click time, so the dialog shows whatever value the activity holds
		// at that moment.
		tv_sports_desc.setText(LinkUtils.fromHtmlSafe(LinkUtils
				.decodeSpecialChars(activity.tempText4)));

		btn_close
				.setOnClickListener(new SportsDialogCloseListener(this, dialog));

	}

}
