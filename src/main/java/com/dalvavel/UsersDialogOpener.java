/*
 * Shows a users dialog on each click, backed by a new list made for this opening. The offset and
 * the hasMorePursuits flag are reset first, and a UserPageTask loads the first page by postalCode.
 * UsersListScrollListener shares the same list, adapter and footer to load later pages, and the
 * close button only dismisses and re-arms the flag.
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

class UsersDialogOpener implements View.OnClickListener {
	final ActivityMyProfile profile;
	UsersDialogOpener(ActivityMyProfile profile){
		this.profile = profile;
	}


	@Override
	public void onClick(View arg0) {
		// Resetting here means every opening starts at offset 0, whatever the previous dialog
		// scrolled to.
		profile.postOffset = 0;
		profile.hasMorePursuits = 1;
		// The adapter, the first task and the scroll listener are all handed this same instance.
		ArrayList<UserItem> pursuits = new ArrayList<UserItem>();
		final Dialog dialog = new Dialog(profile);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();

		// Set the header text.
		TextView headerText = (TextView) dialog.findViewById(R.id.tv_header);
		headerText.setText("USERS");

		// Close button.
		ImageButton imageButtonClose = (ImageButton) dialog.findViewById(R.id.imageButton_close);

		// 'No user' text view.
		TextView noPursuitsText = (TextView) dialog.findViewById(R.id.textView_no_user);

		ListView dreamPursuitsList = (ListView) dialog.findViewById(R.id.listView_contacts);
		
		LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footer = inflater.inflate(R.layout.footer_layout, null, false);
		// The footer goes in before setAdapter, which older platform versions require; false makes
		// it unselectable.
		dreamPursuitsList.addFooterView(footer,null,false);

		final UserListAdapter adapter = new UserListAdapter(profile, pursuits);
		dreamPursuitsList.setAdapter(adapter);

		ActivityMyProfile.UserPageTask pursuitsLoadTaskTask = profile.new UserPageTask(profile, dreamPursuitsList, profile.userKey, profile.profileDetails.postalCode, footer, adapter, pursuits, profile.postOffset, noPursuitsText);
		pursuitsLoadTaskTask.execute();

		dreamPursuitsList.setOnScrollListener(new UsersListScrollListener(this,dreamPursuitsList,footer, adapter, pursuits, noPursuitsText));

		imageButtonClose.setOnClickListener(new UsersDialogCloseListener(this,dialog));
	}
}
