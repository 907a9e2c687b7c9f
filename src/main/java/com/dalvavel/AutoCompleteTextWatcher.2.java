package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

/**
 * One instance per view, but isLoggedIn is static: a search begun from any view blocks new ones
 * from all of them until the flag clears.
 */
class AutoCompleteTextWatcher implements TextWatcher {
	final ActivityPersonalInfo_Recreational activity;
	private final AutoCompleteTextView view;
	
	AutoCompleteTextWatcher(ActivityPersonalInfo_Recreational activity, AutoCompleteTextView view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Dropdown and search both start at two characters; shorter text, or a set flag, dismisses
		// the dropdown instead.
		view.setThreshold(2);
		if(s.length() >= 2 && !LinkUtils.isLoggedIn) {
			LinkUtils.allowNotifications = false;
			LinkUtils.isLoggedIn = true;
			String noteQuery = LinkUtils.encodeUrlParam(
					view.getText().toString());
							
			JobTitleSearchTask st = new JobTitleSearchTask(activity, view,
					noteQuery);
			st.execute(new String[0]);
		}
		else {
			//dismiss the dropdown
			view.post(new DismissAutoCompleteRunnable(this, view));
		}
	}
	@Override
	public void afterTextChanged(Editable s) {
		//none
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//none
	}
}
