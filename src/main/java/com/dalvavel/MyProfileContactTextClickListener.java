package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import module.contact.ContactListAdapter;
import module.influencer.ContactsAdapter;

/**
 * The "CONTACTS (n)" / "FOLLOWERS (n)" line: lists the followers of an influencer, or else the
 * contacts, in a dialog that loads further pages while scrolling.
 */
class MyProfileContactTextClickListener implements View.OnClickListener {
	final ActivityMyProfile activity;

	MyProfileContactTextClickListener(ActivityMyProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();
		TextView headerText = (TextView) dialog.findViewById(R.id.tv_header);
		TextView emptyText = (TextView) dialog.findViewById(R.id.textView_no_user);
		ListView list = (ListView) dialog.findViewById(R.id.listView_contacts);
		View footer = activity.inflater.inflate(R.layout.footer_layout, null, false);
		list.addFooterView(footer, null, false);
		// Each opening starts again from the first page.
		activity.followerOffset = 0;
		activity.hasMorePosts = 1;
		if (followersShown(activity)) {
			headerText.setText("FOLLOWERS");
			activity.contactsAdapterHolder = new ContactsAdapter(activity, activity.followerItems);
			list.setAdapter(activity.contactsAdapterHolder);
		} else {
			headerText.setText("CONTACTS");
			activity.postAdapter = new ContactListAdapter(activity, activity.postItems);
			list.setAdapter(activity.postAdapter);
		}
		loadPage(activity, list, footer, emptyText);
		list.setOnScrollListener(new MyProfileListScrollListener(activity, list, footer, emptyText));
		((ImageButton) dialog.findViewById(R.id.imageButton_close)).setOnClickListener(new ProfileDialogCloseListener(dialog));
	}

	/** Influencers ("1") show their followers, as the count line does. */
	static boolean followersShown(ActivityMyProfile activity) {
		return activity.sessionKey != null && activity.sessionKey.equalsIgnoreCase("1");
	}

	/** Loads the page at followerOffset into the followers or the contacts list. */
	static void loadPage(ActivityMyProfile activity, ListView list, View footer, TextView emptyText) {
		if (followersShown(activity)) {
			activity.new FollowerListTask(activity.userKey, activity.userType, footer, emptyText).execute();
		} else {
			activity.new PostListTask(activity, activity.userKey, list, activity.followerOffset, footer, emptyText).execute();
		}
	}
}
