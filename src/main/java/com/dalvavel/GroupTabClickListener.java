/*
 * Switches the search screen to the group tab. It clears the list, cancels any existing search
 * task and resets both result lists. It then attaches a fresh CompanyGridAdapter and highlights
 * the group label and marker while dimming the other three. It records "group" as the search type.
 * When the search box holds text, a group search starts at offset 0 for that text.
 */
package com.dalvavel;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;
import module.ai.CompanyGridAdapter;

class GroupTabClickListener implements View.OnClickListener {
	
	final SearchCategoryActivity activity;

	GroupTabClickListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.resultList.setAdapter(null);
		if(activity.searchTask!=null)
			activity.searchTask.cancel(true);	
		
		activity.resultState = 1;		
		activity.companies = new ArrayList<>();
		activity.jobSeekers = new ArrayList<>();
		
		// Unlike the other tabs, which leave the list with no adapter, this tab installs an
		// adapter at once. The adapter is built over the companies list created just above, so it
		// starts out empty.
		activity.groupAdapter = new CompanyGridAdapter(activity, activity.companies);
    	activity.resultList.setAdapter(activity.groupAdapter);
		
		activity.memberText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.recruiterText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.companyText.setTextColor(activity.getResources().getColor(R.color.light_black));
		activity.groupText.setTextColor(activity.getResources().getColor(R.color.white));
		
		activity.memberView.setVisibility(View.INVISIBLE);
		activity.recruitView.setVisibility(View.INVISIBLE);
		activity.companyView.setVisibility(View.INVISIBLE);
		activity.groupView.setVisibility(View.VISIBLE);
		
		// Every listener that later starts a search reads searchType, so they will all request
		// groups after this line.
		activity.searchType = "group";
		if(!(activity.searchEdit4.getText().toString().equalsIgnoreCase(""))){
			activity.searchTask = activity.new SearchTask(activity, activity.resultList, "group", 0, activity.pageSize,LinkUtils.encodeUrlParam(activity.searchEdit4.getText().toString()),
	        		activity.accountId4, 
	        		activity.pendingCount);
			activity.searchTask.execute(new String[0]);
		}
	}

}
