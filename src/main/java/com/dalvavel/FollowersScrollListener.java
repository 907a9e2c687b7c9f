/*
 * Loads pages of an influencer profile's followers list in the dialog from
 * ProfileContactsDialogListener. Near the end of the list, with loadingState 0 and photoHasMore 1,
 * it advances followerOffset by 10 and starts a FollowersTask.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

class FollowersScrollListener implements AbsListView.OnScrollListener {
	
	private final ListView lv_contacts;
	private final View layout;
	private final TextView tv_user;
	final ProfileContactsDialogListener activity;

	FollowersScrollListener(ProfileContactsDialogListener owner, ListView lv_contacts, View layout, TextView tv_user) {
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
		int count = lv_contacts.getCount();
		// Load the next page when the list nears its end
		if (activity.activity.loadingState == 0 && activity.activity.photoHasMore == 1
				&& lv_contacts
						.getLastVisiblePosition() >= count - 8) {
															
			// The offset is stored on the activity before the task is built; the task itself
			// receives only accountId, userType, the footer and the empty-state text.
			activity.activity.followerOffset = activity.activity.followerOffset + 10;
			ActivityOtherProfile.FollowersTask utlt = activity.activity.new FollowersTask(
					activity.activity.accountId,
					activity.activity.userType, layout, tv_user);
			utlt.execute(new String[0]);
		}
	}

}
