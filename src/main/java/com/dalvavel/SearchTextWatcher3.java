/*
 * Looks up job titles while the job-title field changes. From three characters on, and only while
 * LinkUtils.searchInProgress is false, it raises that flag, turns off allowNotifications and
 * starts a JobTitleSearchTask with the URL-encoded text. Otherwise it posts
 * DismissDropDownRunnable4.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class SearchTextWatcher3 implements TextWatcher {
	final ActivityPersonalInfo_Recreational activity;
	
	SearchTextWatcher3(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// With threshold 2, the field may show suggestions from two characters on, one fewer than
		// a search needs.
		activity.jobTitleEdit.setThreshold(2);
		// searchInProgress is used here as a busy flag; while it is true, no second search starts.
		if(s.length() >= 3 && !LinkUtils.searchInProgress) {
			LinkUtils.searchInProgress = true;
			LinkUtils.allowNotifications = false;
			String noteQuery = LinkUtils.encodeUrlParam(
					activity.jobTitleEdit.getText().toString());
			
			JobTitleSearchTask st = new JobTitleSearchTask(activity, activity.jobTitleEdit,
					noteQuery);
			// For example, typing "de" closes the dropdown, and "dev" starts a search if none is
			// running.
			st.execute(new String[0]);
		}
		else {
			//dismiss the dropdown
			activity.jobTitleEdit.post(new DismissDropDownRunnable4(this));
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
