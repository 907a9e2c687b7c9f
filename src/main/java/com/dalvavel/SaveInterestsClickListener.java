package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

/**
 * Saves the chosen interests as a comma-joined string of ids.
 */
class SaveInterestsClickListener implements View.OnClickListener {
    final ActivityProfessional activity;

    SaveInterestsClickListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onClick(View v) {
		// The list is non-empty, so at least one comma was appended and deleteCharAt cannot
		// underflow.
		if (LinkUtils.recentProfiles.size() > 0) {
			StringBuilder sb = new StringBuilder();

			// Example: ids "a" and "b" give "a,b," and then "a,b".
			for (ApiResponse obj : LinkUtils.recentProfiles) {
				sb.append(obj.id);
				sb.append(",");
			}

			sb.deleteCharAt(sb.length() - 1);

			activity.txt = sb.toString();

			// A single empty id joins to "", which shows the same prompt.
			if (activity.txt != null && activity.txt.length() > 0) {
				activity.new SaveProfessionalTask(activity, activity.accountName, activity.txt).execute(new String[0]);
			} else {
				Toast.makeText(
						activity,
						"Please select at least one professional interest.",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity,
					"Please select at least one professional interest.",
					Toast.LENGTH_SHORT).show();
		}
		// The keyboard is hidden whatever the outcome.
		InputMethodManager imgr1 = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr1.hideSoftInputFromWindow(activity.saveText.getWindowToken(), 0);
	}
}
