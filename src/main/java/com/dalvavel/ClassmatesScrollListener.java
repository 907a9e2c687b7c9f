/*
 * Loads further pages of the company users list while the dialog is open. It passes the opener's
 * list view, footer, adapter, list and empty-state text to each new PeopleSearchTask, so every
 * page lands in one list. The offset lives on the activity in tempCounter1.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import module.profile2.UserListAdapter;

class ClassmatesScrollListener implements AbsListView.OnScrollListener {

	private final ListView lv_contacts;
	private final View layout;
	private final TextView tv_user;
	private final UserListAdapter adapter;
	private final List list;
	final ClassmatesDialogOpenListener activity;

	ClassmatesScrollListener(ClassmatesDialogOpenListener owner,
			ListView lv_contacts, View layout,
			UserListAdapter adapter, List list, TextView tv_user) {
		this.activity = owner;
		this.lv_contacts = lv_contacts;
		this.layout = layout;
		this.adapter = adapter;
		this.list = list;
		this.tv_user = tv_user;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checked only on scroll-state changes, and count includes the footer. With 20 users plus
		// the footer, count is 21, so a last visible position of 13 or more starts a fetch while
		// loadingState is 0 and contactsHasMore is 1.
		int count = lv_contacts.getCount();
		// Load the next page when the list nears its end
		if (activity.activity.loadingState == 0 && activity.activity.contactsHasMore == 1
				&& lv_contacts
						.getLastVisiblePosition() >= count - 8) {

			// The offset steps by 10: 0 for the first page, then 10, 20 and so on.
			activity.activity.tempCounter1 = activity.activity.tempCounter1 + 10;
			ActivityOtherProfile.PeopleSearchTask utlt = activity.activity.new PeopleSearchTask(activity.activity,
					lv_contacts, activity.activity.authKey,
					activity.activity.profileData.company, layout, adapter, list,
					activity.activity.tempCounter1, tv_user);
			utlt.execute(new String[0]);

		}

	}

}
