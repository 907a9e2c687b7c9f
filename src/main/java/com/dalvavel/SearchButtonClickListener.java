/*
 * On click, searches the current tab's type for the box's text from offset 0, or shows a "Please
 * enter keyword" dialog when the box is empty.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;

class SearchButtonClickListener implements View.OnClickListener {
	final SearchCategoryActivity activity;
	SearchButtonClickListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	public void onClick(View v) {
		String text1 = activity.searchEdit4.getText().toString();
		// The previous searchTask is not cancelled here; only the activity's reference to it is
		// replaced. pendingCount and offset are also left unchanged.
		if(text1!=null && text1.length()>0){
			activity.searchTask = activity.new SearchTask(activity, activity.resultList, activity.searchType,
					0, activity.pageSize, LinkUtils.encodeUrlParam(text1), activity.accountId4,
					activity.pendingCount);
			activity.searchTask.execute(new String[0]);
		}
		else {
			MessageDialog messageDialog = new MessageDialog(activity, "Search:", "Please enter keyword");
			messageDialog.create();
			messageDialog.show();
		}
	}

}
