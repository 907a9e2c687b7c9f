/*
 * Loads further user pages into the dialog. On a scroll state change near the end of the list,
 * while loading is 0 and hasMorePursuits is 1, it adds 10 to postOffset and starts a new
 * UserPageTask with the same list, footer, adapter and empty text.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import module.profile2.UserListAdapter;

class UsersListScrollListener implements AbsListView.OnScrollListener {

	final UsersDialogOpener owner;
	private final ListView listView;
	private final View footerView;
	private final UserListAdapter adapter;
	private final List items;
	private final TextView emptyText;

	UsersListScrollListener(UsersDialogOpener owner, ListView listView, View footerView, UserListAdapter adapter,List items, TextView emptyText){
		this.owner = owner;
		this.listView = listView;
		this.footerView = footerView;
		this.adapter = adapter;
		this.items = items;
		this.emptyText = emptyText;
	}


	@Override
	public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){}

	@Override
	public void onScrollStateChanged (AbsListView view, int scrollState){
		final int totalItems = this.listView.getCount();
		if(owner.profile.loading == 0 && owner.profile.hasMorePursuits == 1){
			// The count includes the footer: 10 users plus the footer give 11, so the load starts
			// once position 3 or later is the last visible one, raising the offset from 0 to 10.
			if (this.listView.getLastVisiblePosition() >= totalItems - 8){
				owner.profile.postOffset += 10;
				ActivityMyProfile.UserPageTask pursuitsLoadTaskTask2 = owner.profile.new UserPageTask(owner.profile, this.listView, owner.profile.userKey, owner.profile.profileDetails.postalCode, this.footerView, this.adapter, this.items, owner.profile.postOffset, this.emptyText);
				pursuitsLoadTaskTask2.execute();
			}
		}
	}
}
