/*
 * Opens a dialog listing the users who liked the post shown in ActivityAllCommentsGroup. It builds
 * the dialog with a list, a footer view and a UserListAdapter over a shared likesList, then starts
 * a LikeUsersTask for the first page. LikesScrollLoadListener requests later pages as the list
 * scrolls, using owner.commentOffset, and DismissDialogClickListener3 closes the dialog.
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
import java.util.List;

import module.wall.LikeUsersTask;
import module.profile2.UserItem;
import module.profile2.UserListAdapter;

class ShowLikesClickListener2 implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	ShowLikesClickListener2(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		// Reset on every tap, before the count check, so reopening the dialog starts again from
		// the first page even after scrolling had moved the offset on.
		owner.commentOffset = 0;

		// If there are any likes on this comment's post, open a dialog so that the user can view them.
		if (!owner.likesCountView.getText().toString().trim().split(" ")[0].equals("0")) {
			// Reached only when the label's first word is not "0"; for example "3 Likes" opens the
			// dialog.
			final List<UserItem> likesList = new ArrayList<UserItem>();
			final Dialog dialog = new Dialog(owner);

			// Configure the dialog.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(
			      android.R.color.transparent);
			dialog.setContentView(R.layout.dialog_contacts);
			// The content view is set before this, so the findViewById lookups below find the
			// layout's views.
			dialog.show();

			// Setup the dialog's header.
			((TextView) dialog.findViewById(R.id.tv_header))
			      .setText("People who liked this post");

			// Setup the dialog's close button.
			final ImageButton closeButton = (ImageButton) dialog
			      .findViewById(R.id.imageButton_close);

			// Configure the ListView.
			final ListView listView = (ListView) dialog
			      .findViewById(R.id.listView_contacts);
			LayoutInflater inflater = (LayoutInflater) owner
			      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View footerView = inflater.inflate(R.layout.footer_layout,
			      null, false);
			// The footer is added before setAdapter and is not selectable; listView.getCount
			// includes it, which the scroll listener takes into account.
			listView.addFooterView(footerView, null, false);
			final UserListAdapter adapter = new UserListAdapter(owner,
			      likesList);
			listView.setAdapter(adapter);
			// The task receives the same likesList, adapter and footerView the list shows, and the
			// scroll listener set up next shares them for later pages.
			new LikeUsersTask(owner, listView, owner.postId,
			      owner.masterPostId, footerView, adapter, likesList,
			      owner.commentOffset).execute(new String[0]);
			listView.setOnScrollListener(new LikesScrollLoadListener(
			      this, listView, footerView, adapter, likesList));

			// Setup the close button's action.
			closeButton.setOnClickListener(new DismissDialogClickListener3(
			      this, dialog));
		}
	}
}
