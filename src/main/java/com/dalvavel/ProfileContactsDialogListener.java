/*
 * Opens the dialog_contacts layout and fills it with either the profile's followers or its
 * contacts, then wires up paging and the close button. The branch picks the adapter, first task
 * and scroll listener together. Followers use followerAdapter over followerItems with
 * FollowersTask and FollowersScrollListener. Contacts use userItemAdapter over experienceItems
 * with UserListTask and one of two contacts scroll listeners. Both adapters are stored on the
 * activity, and paging state lives in the activity's followerOffset, photoHasMore and
 * loadingState.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import module.contact.ContactListAdapter;
import module.influencer.ContactsAdapter;

class ProfileContactsDialogListener implements View.OnClickListener {

	final ActivityOtherProfile activity;

	ProfileContactsDialogListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();
		ImageButton btn_close = (ImageButton) dialog
				.findViewById(R.id.imageButton_close);
		final TextView tv_user = (TextView) dialog
				.findViewById(R.id.textView_no_user);
		final ListView lv_contacts = (ListView) dialog
				.findViewById(R.id.listView_contacts);
		final TextView tv_header = (TextView) dialog
				.findViewById(R.id.tv_header);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.footer_layout, null,
				false);
		// The non-selectable footer is added before any setAdapter call and is passed to every
		// task and scroll listener.
		lv_contacts.addFooterView(layout, null, false);

		// Followers list when following is enabled, contacts list otherwise
		if (activity.privacyFlag != null && activity.privacyFlag.length() > 0
				&& activity.privacyFlag.equalsIgnoreCase("0")) {

			if (activity.profileData.influencer != null
					&& activity.profileData.influencer.length() > 0
					&& activity.profileData.influencer
							.equalsIgnoreCase("1")) {
				// Only this branch sets the header text; the contacts branches keep whatever text
				// the layout defines.
				tv_header.setText("FOLLOWERS");
				activity.followerAdapter = new ContactsAdapter(activity,
						activity.followerItems);
				lv_contacts.setAdapter(activity.followerAdapter);
				ActivityOtherProfile.FollowersTask utlt = activity.new FollowersTask(
						activity.accountId, activity.userType, layout, tv_user);
				utlt.execute(new String[0]);
				lv_contacts.setOnScrollListener(new FollowersScrollListener(
						this, lv_contacts, layout, tv_user));

			} else {
				activity.userItemAdapter = new ContactListAdapter(activity,
						activity.experienceItems);
				lv_contacts.setAdapter(activity.userItemAdapter);
				// The first page is requested at the activity's current followerOffset.
				ActivityOtherProfile.UserListTask ctlt = activity.new UserListTask(
						activity, activity.accountId, lv_contacts,
						activity.followerOffset, layout, tv_user);
				ctlt.execute(new String[0]);
				lv_contacts.setOnScrollListener(new ContactsScrollListener(
						this, lv_contacts, layout, tv_user));

			}

		} else {

			// privacyFlag is null, empty or not "0": the contacts list with
			// DefaultContactsScrollListener, whatever influencer holds.
			activity.userItemAdapter = new ContactListAdapter(activity,
					activity.experienceItems);
			lv_contacts.setAdapter(activity.userItemAdapter);
			ActivityOtherProfile.UserListTask ctlt = activity.new UserListTask(
					activity, activity.accountId, lv_contacts,
					activity.followerOffset, layout, tv_user);
			ctlt.execute(new String[0]);

			lv_contacts.setOnScrollListener(new DefaultContactsScrollListener(
					this, lv_contacts, layout, tv_user));
		}

		// ContactsDialogCloseListener also sets photoHasMore back to 1 when the dialog closes.
		btn_close.setOnClickListener(new ContactsDialogCloseListener(this, dialog));
	}
	
}
