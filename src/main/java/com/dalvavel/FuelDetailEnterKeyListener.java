/*
 * On the enter key's down event in the comment box, hides the keyboard and copies the box text
 * into extraText. When that text is non-empty, it starts a SubmitActionTask with the item id,
 * type, news id, yes and the text.
 */
package com.dalvavel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.news.SubmitActionTask;

/**
 * Handler for enter-button click
 * 
 */
class FuelDetailEnterKeyListener implements View.OnKeyListener {

	private final ActivityFuelDetail activity;

	FuelDetailEnterKeyListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.commentEditText
					.getWindowToken(), 0);

			activity.extraText = activity.commentEditText.getText().toString();
			if (activity.extraText != null
					&& activity.extraText.length() > 0) {
				new SubmitActionTask(activity, activity.itemId, activity.itemType, activity.newsId,
						"yes", activity.extraText).executeTask(new String[] {});
			}
			
			// Enter is consumed even when the text is empty; other keys and the up event return
			// false and pass through.
			return true;
		}
		return false;
	}
}
