/*
 * Builds and shows a list dialog of users matching the profile's company, then loads it page by
 * page. A click resets the activity's tempCounter1 to 0 and contactsHasMore to 1. It then creates
 * one empty list, which a single UserListAdapter, the first PeopleSearchTask and the
 * ClassmatesScrollListener all share, and starts the first fetch at offset 0. Later pages come
 * from the scroll listener, which advances tempCounter1 by 10 each time.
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

import java.util.ArrayList;

import module.profile2.UserItem;
import module.profile2.UserListAdapter;

/**
 * Opens a paged list for profileData.company, reusing the contacts dialog layout with the
 * header "USERS".
 */
class ClassmatesDialogOpenListener implements View.OnClickListener {

	final ActivityOtherProfile activity;

	ClassmatesDialogOpenListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reset before any task is built, because the first PeopleSearchTask copies tempCounter1
		// as its offset and the scroll listener only loads pages while contactsHasMore is 1.
		activity.tempCounter1 = 0;
		activity.contactsHasMore = 1;
		final ArrayList<UserItem> list = new ArrayList<UserItem>();
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();

		TextView tv_header = (TextView) dialog.findViewById(R.id.tv_header);
		tv_header.setText("USERS");
		
		ImageButton btn_close = (ImageButton) dialog
				.findViewById(R.id.imageButton_close);
		final TextView tv_user = (TextView) dialog
				.findViewById(R.id.textView_no_user);
		final ListView lv_contacts = (ListView) dialog
				.findViewById(R.id.listView_contacts);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.footer_layout, null,
				false);
		// The footer is added before setAdapter and cannot be selected; the same view is passed to
		// every task, and ListView.getCount counts it as a row.
		lv_contacts.addFooterView(layout, null, false);
		final UserListAdapter adapter = new UserListAdapter(
				activity, list);
		lv_contacts.setAdapter(adapter);

		ActivityOtherProfile.PeopleSearchTask utlt = activity.new PeopleSearchTask(activity, lv_contacts,
				activity.authKey, activity.profileData.company, layout, adapter,
				list, activity.tempCounter1, tv_user);
		utlt.execute(new String[0]);

		lv_contacts.setOnScrollListener(new ClassmatesScrollListener(this,
				lv_contacts, layout, adapter, list, tv_user));

		btn_close
				.setOnClickListener(new ClassmatesDialogCloseListener(this, dialog));
	}

}
