package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import module.wall.LikeUsersTask;
import module.profile2.UserListAdapter;

/**
 * Requests further pages of likers for the likes dialog as the user scrolls to the end.
 */
class LikesScrollLoadListener implements AbsListView.OnScrollListener {
	private final ListView listView;
	private final View footerView;
	private final UserListAdapter adapter;
	private final List likesList;
	final ShowLikesClickListener2 owner;

	LikesScrollLoadListener(ShowLikesClickListener2 activity,
	      ListView listView, View footerView, UserListAdapter adapter,
	      List likesList) {
		owner = activity;
		this.listView = listView;
		this.footerView = footerView;
		this.adapter = adapter;
		this.likesList = likesList;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsCount = listView.getCount();
		int lastVisiblePosition = listView.getLastVisiblePosition();

		// Fires when the last visible row is within two of the count, footer included, e.g. 12
		// rows with row 10 visible; a further page is requested only once the previous page has
		// arrived full.
		if (lastVisiblePosition >= itemsCount - 2 && likesList.size() >= owner.owner.commentOffset + 10) {
			// The offset advances before the request, e.g. 0 becomes 10.
			owner.owner.commentOffset += 10;
			new LikeUsersTask(owner.owner, listView, owner.owner.postId,
			      owner.owner.masterPostId, footerView, adapter, likesList,
			      owner.owner.commentOffset).execute(new String[0]);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	      int visibleItemCount, int totalItemCount) {
	}
}
