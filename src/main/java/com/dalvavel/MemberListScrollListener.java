/*
 * Pages more users into the dialog list. When the scroll state changes near the end, it raises the
 * shared unusedFlag offset by 10 and runs a new ContactListTask with the same list, footer,
 * adapter and empty text. It only reads loading and hasMoreUsers as gates and changes neither.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import module.profile2.UserListAdapter;

class MemberListScrollListener implements AbsListView.OnScrollListener {
	final MemberListDialogOpener owner;
	private final ListView listView;
	private final View footerView;
	private final UserListAdapter adapter;
	private final TextView emptyText;

	MemberListScrollListener(MemberListDialogOpener owner,ListView listView, View footerView, UserListAdapter adapter,TextView emptyText){
		this.owner = owner;
		this.listView = listView;
		this.footerView = footerView;
		this.adapter = adapter;
		this.emptyText = emptyText;
	}


	@Override
	public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){}

	@Override
	public void onScrollStateChanged (AbsListView view, int scrollState){
		final int totalItems = this.listView.getCount();
		if(owner.section.profile.loading == 0 && owner.section.profile.hasMoreUsers == 1){
			// getCount includes the footer: 10 users plus the footer give 11, so a last visible
			// position of 9 or more triggers the load and raises the offset from 0 to 10.
			if (this.listView.getLastVisiblePosition() >= totalItems - 2){
				owner.section.profile.unusedFlag += 10;
				ActivityMyProfile.ContactListTask pursuitsLoadTaskTask2 = owner.section.profile.new ContactListTask(owner.section.profile, this.listView, owner.section.profile.userKey, owner.section.profile.profileDetails.primarySport, this.footerView, this.adapter,owner.section.profile.unusedFlag, this.emptyText, true);
				pursuitsLoadTaskTask2.execute();
			}
		}
	}
}
