package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import java.util.List;

import module.profile2.UserListAdapter;
import module.wall.LikeUsersTask;

/**
 * Loads the next ten likers when the list is scrolled near its end.
 */
class LikesScrollListener implements OnScrollListener {

	final ShowLikesClickListener showLikesClickListener;

	private final ListView listView;

	private final View footer;

	private final UserListAdapter adapter;

	private final List likers;

	LikesScrollListener(final ShowLikesClickListener showLikesClickListener, final ListView listView, final View footer, final UserListAdapter adapter, final List likers) {

		this.showLikesClickListener = showLikesClickListener;

		this.listView = listView;

		this.footer = footer;

		this.adapter = adapter;

		this.likers = likers;

	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {

		// The count includes the footer row.
		final int lastPosition = listView.getCount();

		final int lastVisiblePosition = listView.getLastVisiblePosition();

		// Fires when the last visible position is within two of the count, e.g. 10 rows plus
		// footer gives count 11, so position 9 or later. It runs on every scroll-state change, not
		// only when scrolling stops.
		// A further page is requested only once the previous page has arrived full.
		if (lastVisiblePosition >= lastPosition - 2 && likers.size() >= showLikesClickListener.activity.pageIndex + 10) {

			showLikesClickListener.activity.pageIndex += 10;

			new LikeUsersTask(showLikesClickListener.activity, listView, showLikesClickListener.activity.postId, showLikesClickListener.activity.masterWallId, footer, adapter, likers,
					showLikesClickListener.activity.pageIndex).execute();
		}
	}
}
