/*
 * Opens a users dialog on each click, backed by the activity's shared users list. A
 * ContactListTask starts loading at offset unusedFlag, and MemberListScrollListener starts further
 * tasks as the list nears its end. MemberListCloseListener resets the offset, the flag and the
 * list when the dialog closes.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import module.profile2.UserListAdapter;

class MemberListDialogOpener implements View.OnClickListener {
	final ActivityMyProfile.ProfileLoadTask section;

	MemberListDialogOpener(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void onClick(View view) {
		final Dialog dialog = new Dialog(this.section.profile);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();

		// Set the header text.
		TextView headerText = (TextView) dialog.findViewById(R.id.tv_header);
		headerText.setText("USERS");

		// Close button.
		final ImageButton imageButtonClose = (ImageButton) dialog.findViewById(R.id.imageButton_close);

		// 'No user' text view.
		TextView noPursuitsText = (TextView) dialog.findViewById(R.id.textView_no_user);

		ListView dreamPursuitsList = (ListView) dialog.findViewById(R.id.listView_contacts);

		View footer = this.section.profile.inflater.inflate(R.layout.footer_layout, null, false);
		// The footer is added before setAdapter, which older platform versions require, and the
		// false argument makes it unselectable.
		dreamPursuitsList.addFooterView(footer,null,false);

		// The adapter wraps profile.users itself, the same list the close listener clears.
		final UserListAdapter adapter = new UserListAdapter(this.section.profile, this.section.profile.users);
		dreamPursuitsList.setAdapter(adapter);

		ActivityMyProfile.ContactListTask pursuitsLoadTaskTask = this.section.profile.new ContactListTask(this.section.profile, dreamPursuitsList, this.section.profile.userKey, this.section.profile.profileDetails.primarySport, footer, adapter, this.section.profile.unusedFlag, noPursuitsText, true);
		pursuitsLoadTaskTask.execute();

		dreamPursuitsList.setOnScrollListener(new MemberListScrollListener(this,dreamPursuitsList,footer, adapter, noPursuitsText));

		final MemberListCloseListener closeListener = new MemberListCloseListener(this,dialog);
		imageButtonClose.setOnClickListener(closeListener);
		// Cancelling by back or an outside tap runs the same close listener, so the paging state
		// is reset however the dialog goes away.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				closeListener.onClick(imageButtonClose);
			}
		});
	}
}
