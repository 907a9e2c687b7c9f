/*
 * Loads further search pages when the list's scroll state changes near its end. Paging happens
 * only when the activity's isLoading is 1, LinkUtils.loadedPages is 0 and the search box has text.
 * Each load advances the activity's offset and starts a new SearchTask of the current type at that
 * offset.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class SearchScrollListener implements AbsListView.OnScrollListener{
	final SearchCategoryActivity activity;
	SearchScrollListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	/**
	 * Left empty: paging is checked only on scroll-state changes, not on every scroll frame.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int threshold = 5;
	    int count = activity.resultList.getCount();
	    if (activity.isLoading==1) {
	        if (LinkUtils.loadedPages==0 && activity.searchEdit4.getText().toString()!=null && activity.searchEdit4.getText().toString().length()>0) {
	            // With threshold 5 and 30 items, a last visible position of 25 or more starts a
	            // load.
	            if (activity.resultList.getLastVisiblePosition() >= count
	                    - threshold) {
	            	
	            	// The offset always grows by 10, whatever pageSize is: 0, then 10, then 20.
	            	activity.offset+=10;
	            		activity.searchTask = activity.new SearchTask(activity, activity.resultList, activity.searchType,
	            				activity.offset, activity.pageSize, LinkUtils.encodeUrlParam(activity.searchEdit4.getText().toString()),
	            				activity.accountId4, 
	            				activity.pendingCount);
	            		activity.searchTask.execute(new String[0]);
	            	}
	        }
	    }
	}

}
