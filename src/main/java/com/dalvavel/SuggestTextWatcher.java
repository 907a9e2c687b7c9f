package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

//The actual work is done in the asynchronous task
class SuggestTextWatcher implements TextWatcher {
	final ActivityPersonalInfo_Recreational activity;
	
	SuggestTextWatcher(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	/**
	 * Unlike the other watchers, short text leaves the dropdown alone. A search needs two
	 * characters and a clear searchInProgress flag, which this sets before starting.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.pastJobTitleEdit.setThreshold(2);
		if(s.length() >= 2 && !LinkUtils.searchInProgress) {
			LinkUtils.searchInProgress = true;
			LinkUtils.allowNotifications = false;
			String noteQuery = LinkUtils.encodeUrlParam(
				activity.pastJobTitleEdit.getText().toString());
							
			JobTitleSearchTask st = new JobTitleSearchTask(activity,
							activity.pastJobTitleEdit, noteQuery);
			st.execute(new String[0]);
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
