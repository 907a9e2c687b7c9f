/*
 * Scroll listener that loads the next page of a user list: on each scroll-state change it checks
 * the owner's activity and, when the end of the list is near, starts a ContactsTask with the
 * activity's auth key and postal code. The list, footer, adapter, user list and no-result text
 * pass to that task unchanged; the paging state lives on the activity.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import module.profile2.UserListAdapter;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final UsersDialogOpenListener owner;

	LoadMoreScrollListener(final UsersDialogOpenListener owner,
			final ListView list, final View footerView,
			final UserListAdapter adapter, final List users,
			final TextView noResultText) {
		this.owner = owner;

		this.list = list;
		this.footerView = footerView;
		this.adapter = adapter;
		this.users = users;
		this.noResultText = noResultText;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {

		final int currentView = list.getCount();
		// A new page is requested only while no page is loading (loadingState 0) and more pages remain.
		if (owner.activity.loadingState == 0 && owner.activity.peopleHasMore == 1) {
			// Near the end means within the last eight rows: with 30 rows, a last visible position
			// of 22 or more starts a load.
			if (list.getLastVisiblePosition() >= currentView - 8) {

				// The shared offset moves forward by ten before each request.
				owner.activity.tempCounter2 = owner.activity.tempCounter2 + 10;

				owner.activity.new ContactsTask(owner.activity, list,
						owner.activity.authKey, owner.activity.profileData.postalCode,
						footerView, adapter, users, owner.activity.tempCounter2,
						noResultText).execute();
			}
		}
	}

	private final ListView list;

	private final View footerView;

	private final UserListAdapter adapter;

	private final List users;

	private final TextView noResultText;
}
