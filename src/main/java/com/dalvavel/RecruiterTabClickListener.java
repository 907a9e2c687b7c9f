/*
 * Switches the search screen to the recruiter tab. It clears the list, cancels any existing search
 * task and resets both result lists. It highlights the recruiter label and the recruit marker view
 * while dimming the others. It records "recruiter" as the search type. When the box has text, a
 * recruiter search for it starts at offset 0 using the activity's page size and pendingCount.
 */
package com.dalvavel;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class RecruiterTabClickListener implements View.OnClickListener {
	final SearchCategoryActivity activity;

	RecruiterTabClickListener(SearchCategoryActivity searchCategoryActivity){
		activity = searchCategoryActivity;
	}

	public void onClick(View v) {
		activity.resultList.setAdapter(null);
		if(activity.searchTask!=null)
			activity.searchTask.cancel(true);

		// resultState is set to 1 on every tab switch, matching the other tab listeners.
		activity.resultState = 1;
		activity.companies = new ArrayList<>();
		activity.jobSeekers = new ArrayList<>();
		
		activity.memberText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.recruiterText.setTextColor(activity.getResources().getColor(R.color.white));
		activity.companyText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.groupText.setTextColor(activity.getResources().getColor(R.color.light_black));
		
		activity.memberView.setVisibility(View.INVISIBLE);
		activity.recruitView.setVisibility(View.VISIBLE);
		activity.companyView.setVisibility(View.INVISIBLE);
		activity.groupView.setVisibility(View.INVISIBLE);
		// searchType is what later searches read, so after this line the button, the Enter key,
		// typing and scrolling all request recruiters.
		activity.searchType = "recruiter";
		if(!(activity.searchEdit4.getText().toString().equalsIgnoreCase(""))){
			activity.searchTask = activity.new SearchTask(activity, activity.resultList, "recruiter", 0, activity.pageSize,LinkUtils.encodeUrlParam(activity.searchEdit4.getText().toString()),
	        		activity.accountId4, 
	        		activity.pendingCount);
			activity.searchTask.execute(new String[0]);
		}

	}

}
