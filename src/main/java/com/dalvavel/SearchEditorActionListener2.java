/*
 * On the keyboard's Done action, saves the credo typed in descEditText. It hides the keyboard,
 * swaps the edit layout for the display layout and shows the raw text in descText. It then sends
 * the URL-encoded text, together with userKey, emptyText1 and emptyText2, through a new
 * ProfileGenericTask stored in profileTask. SearchFocusClickListener is what opens this edit mode.
 */
package com.dalvavel;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.profile3.ProfileGenericTask;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
	final ActivityMyProfile activity;

	SearchEditorActionListener2(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Any other action id returns false, leaving the event to default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity
					.INPUT_METHOD_SERVICE);
			// The window token is taken from descEditText, the field that holds the keyboard.
			inputMethodManager.hideSoftInputFromWindow(activity.descEditText.getWindowToken(), 0);
			activity.editCredoLayout.setVisibility(View.GONE);
			activity.credoLayout.setVisibility(View.VISIBLE);
			// Read before the field is cleared at the end, which is why the clear comes last.
			activity.emptyText3 = activity.descEditText.getText().toString();
			activity.descText.setText(activity.emptyText3);
			// The visible text keeps the raw query. emptyText3 is then replaced by its
			// URL-encoded form, and that form is what ProfileGenericTask receives.
			activity.emptyText3 = LinkUtils.encodeUrlParam(activity.emptyText3);
			activity.profileTask = new ProfileGenericTask(activity, activity.userKey, activity.emptyText1,
					activity.emptyText2, activity.emptyText3);
			// A new task object is created on every Done, with no arguments passed to execute.
			activity.profileTask.execute(new String[0]);
			activity.descEditText.setText("");
			// Returning true marks Done as consumed.
			handled = true;
		}
		return handled;
	}
}
