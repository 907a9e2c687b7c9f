/*
 * Opens the user-list dialog for the profile's company. A fresh list and UserListAdapter are
 * attached, the activity's paging state is reset, and UserListTask fetches the first page.
 * MyProfileListScrollListener gets the same adapter and list and fetches the later pages.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import module.profile2.UserItem;
import module.profile2.UserListAdapter;

/**
 * Job and company line: lists the users of the same company in a dialog that loads further pages
 * while scrolling.
 */
class MyProfileJobClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	MyProfileJobClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();
		((TextView) dialog.findViewById(R.id.tv_header)).setText("USERS");
		TextView emptyText = (TextView) dialog.findViewById(R.id.textView_no_user);
		ListView list = (ListView) dialog.findViewById(R.id.listView_contacts);
		View footer = activity.inflater.inflate(R.layout.footer_layout, null, false);
		list.addFooterView(footer, null, false);
		// A new list on each opening, so users loaded by an earlier opening never reappear.
		List<UserItem> items = new ArrayList<UserItem>();
		UserListAdapter adapter = new UserListAdapter(activity, items);
		list.setAdapter(adapter);
		// Each opening starts again from the first page.
		activity.listOffset = 0;
		// While hasMoreFollowers is 1 the scroll listener asks for more; it adds 10 to listOffset
		// for each page, so pages start at 0, 10, 20 and so on.
		activity.hasMoreFollowers = 1;
		// The task and the scroll listener share these items and this adapter, so every page lands
		// in the same list.
		activity.new UserListTask(activity, list, activity.userKey, activity.profileDetails.company, footer, adapter, items,
				activity.listOffset, emptyText).execute();
		list.setOnScrollListener(new MyProfileListScrollListener(activity, list, footer, emptyText, adapter, items));
		((ImageButton) dialog.findViewById(R.id.imageButton_close)).setOnClickListener(new ProfileDialogCloseListener(dialog));
	}
}
