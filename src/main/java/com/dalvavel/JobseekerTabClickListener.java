/*
 * Switches the search screen to the jobseeker tab. It cancels any existing search task first, then
 * empties the list and resets both result lists. It highlights the member label and marker view
 * while dimming the other three. It records "jobseeker" as the search type. If the search box has
 * text, a jobseeker search for it starts at offset 0 with the activity's page size and
 * pendingCount.
 */
package com.dalvavel;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class JobseekerTabClickListener implements View.OnClickListener {
	final SearchCategoryActivity activity;

	JobseekerTabClickListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public void onClick(View v)
	{
		// Here the cancel comes before the adapter is cleared; the other tabs clear the adapter
		// first.
		if(activity.searchTask!=null)
			activity.searchTask.cancel(true);
		
		activity.resultList.setAdapter(null);
		activity.resultState = 1;
		activity.companies = new ArrayList<>();
		activity.jobSeekers = new ArrayList<>();
		
		// The jobseeker tab uses the member label and the member view, not a view of its own.
		activity.memberText.setTextColor(activity.getResources().getColor(R.color.white));
		activity.recruiterText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.companyText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.groupText.setTextColor(activity.getResources().getColor(R.color.light_black));
		
		activity.memberView.setVisibility(View.VISIBLE);
		activity.recruitView.setVisibility(View.INVISIBLE);
		activity.companyView.setVisibility(View.INVISIBLE);
		activity.groupView.setVisibility(View.INVISIBLE);
		
		// After this, the search button, the Enter key, typing and scroll paging all ask for
		// jobseekers.
		activity.searchType = "jobseeker";
		if(!(activity.searchEdit4.getText().toString().equalsIgnoreCase(""))){
			activity.searchTask = activity.new SearchTask(activity, activity.resultList, "jobseeker",
        			0, activity.pageSize,LinkUtils.encodeUrlParam(activity.searchEdit4.getText().toString()),
	        		activity.accountId4, 
	        		activity.pendingCount);
			activity.searchTask.execute(new String[0]);
		}
	
	}

}
