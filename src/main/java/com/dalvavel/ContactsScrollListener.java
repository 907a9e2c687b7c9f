/*
 * Loads pages of the contacts list in the dialog built by ProfileContactsDialogListener when
 * privacyFlag is "0" but the profile is not an influencer. Each trigger advances the activity's
 * followerOffset by 10 and starts a UserListTask for accountId at that offset, using the same list
 * view, footer and empty-state text.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

class ContactsScrollListener implements AbsListView.OnScrollListener {
	
	private final ListView lv_contacts;
	private final View layout;
	private final TextView tv_user;
	final ProfileContactsDialogListener activity;

	ContactsScrollListener(ProfileContactsDialogListener owner, ListView lv_contacts, View layout, TextView tv_user) {
		this.activity = owner;
		this.lv_contacts = lv_contacts;
		this.layout = layout;
		this.tv_user = tv_user;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// count includes the footer. With 20 rows plus the footer, count is 21, so any last
		// visible position from 13 up triggers, provided loadingState is 0 and photoHasMore is 1.
		int count = lv_contacts.getCount();
		// Load the next page when the list nears its end
		if (activity.activity.loadingState == 0 && activity.activity.photoHasMore == 1
				&& lv_contacts
						.getLastVisiblePosition() >= count - 8) {

			activity.activity.followerOffset = activity.activity.followerOffset + 10;
			ActivityOtherProfile.UserListTask ctlt = activity.activity.new UserListTask(
					activity.activity,
					activity.activity.accountId, lv_contacts,
					activity.activity.followerOffset, layout, tv_user);
			ctlt.execute(new String[0]);

		}

	
	}

}
