package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import module.profile2.UserItem;
import module.profile2.UserListAdapter;

/**
 * Loads the next page of a profile dialog list (company users, or followers / contacts) when it is
 * scrolled near its end and the last page was not empty.
 */
class MyProfileListScrollListener implements AbsListView.OnScrollListener {
	final ActivityMyProfile activity;
	private final ListView list;
	private final View footer;
	private final TextView emptyText;
	private final UserListAdapter adapter;
	private final List<UserItem> items;

	/** Company users of MyProfileJobClickListener. */
	MyProfileListScrollListener(ActivityMyProfile activity, ListView list, View footer, TextView emptyText,
			UserListAdapter adapter, List<UserItem> items) {
		this.activity = activity;
		this.list = list;
		this.footer = footer;
		this.emptyText = emptyText;
		this.adapter = adapter;
		this.items = items;
	}

	/** Followers or contacts of MyProfileContactTextClickListener. */
	MyProfileListScrollListener(ActivityMyProfile activity, ListView list, View footer, TextView emptyText) {
		this(activity, list, footer, emptyText, null, null);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.loading != 0 || list.getLastVisiblePosition() < list.getCount() - 2) {
			return;
		}
		if (adapter != null) {
			if (activity.hasMoreFollowers == 1) {
				activity.listOffset += 10;
				activity.new UserListTask(activity, list, activity.userKey, activity.profileDetails.company, footer, adapter, items,
						activity.listOffset, emptyText).execute();
			}
		} else if (activity.hasMorePosts == 1) {
			activity.followerOffset += 10;
			MyProfileContactTextClickListener.loadPage(activity, list, footer, emptyText);
		}
	}
}
