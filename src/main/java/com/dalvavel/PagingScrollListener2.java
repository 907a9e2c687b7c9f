/*
 * Loads more recruiter rows when the list's scroll state changes near its end; onScroll is empty,
 * so only state changes can trigger a load. A load needs recruiter.isIdle to be 1 and
 * LinkUtils.loadedPages to be 0. It grows pageSize by 10, copies it into LinkUtils.unreadCount,
 * and starts a new LoadRecruitersTask with the saved searchQuery.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class PagingScrollListener2 implements AbsListView.OnScrollListener {

	final ActivityMessageRecruiter recruiter;

	PagingScrollListener2(ActivityMessageRecruiter recruiter) {
		this.recruiter = recruiter;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int totalItemCount = recruiter.recruiterList.getCount();
		// load the next page when the list is scrolled near its end
		if (recruiter.isIdle == 1
				&& LinkUtils.loadedPages == 0
				&& recruiter.recruiterList.getLastVisiblePosition() >= totalItemCount - 8) {
			// Example: with 30 rows the check passes once the last visible position is 22 or more;
			// a pageSize of 10 becomes 20, and that size is requested.
			recruiter.pageSize = recruiter.pageSize + 10;
			LinkUtils.unreadCount = recruiter.pageSize;
			recruiter.loadTask = recruiter.new LoadRecruitersTask(recruiter,
					recruiter.accountId, recruiter.userId, recruiter.pageSize,
					LinkUtils.encodeUrlParam(recruiter.searchQuery));
			recruiter.loadTask.c(new String[0]);
		}
	}
}
