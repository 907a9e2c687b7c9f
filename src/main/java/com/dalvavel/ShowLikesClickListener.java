/*
 * Opens a dialog listing who liked the post, paged in steps of ten. LikeUsersTask loads the first
 * page at pageIndex 0, and LikesScrollListener requests more pages by raising the same
 * activity.pageIndex. The list view, adapter, footer and contacts list are shared by both, so
 * every page works on the same contacts list.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.profile2.UserItem;
import module.profile2.UserListAdapter;
import module.wall.LikeUsersTask;

class ShowLikesClickListener implements OnClickListener {

	final ActivityAllComments activity;

	ShowLikesClickListener(final ActivityAllComments activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// Reset on every open, so a new dialog starts from the first page rather than where the
		// last one stopped scrolling.
		activity.pageIndex = 0; // reset likes pagination

		// Only open the list when the like count is not zero
		if (!((activity.likesCountText.getText().toString().trim()).split(" ")[0].equals("0"))) {
			// Reached only when the label's first word is not "0": "0 Like" opens nothing, while
			// "3 Likes" opens the dialog.
			final ArrayList<UserItem> contacts = new ArrayList<UserItem>();

			final Dialog dialog = new Dialog(activity);

			// The title bar is removed before setContentView, because requestWindowFeature must be
			// called before content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

			dialog.setContentView(R.layout.dialog_contacts);

			dialog.show();

			final TextView header = (TextView) dialog.findViewById(R.id.tv_header);

			header.setText("People who liked this post");

			final ImageButton dismissListButton = (ImageButton) dialog.findViewById(R.id.imageButton_close);

			final ListView contactsList = (ListView) dialog.findViewById(R.id.listView_contacts);

			//Footer view
			LayoutInflater footerInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final View footer = footerInflater.inflate(R.layout.footer_layout, null, false);

			// The footer is added before setAdapter, which older ListView versions require; the
			// final false keeps it unselectable.
			contactsList.addFooterView(footer, null, false);

			final UserListAdapter adapter = new UserListAdapter(activity, contacts);

			contactsList.setAdapter(adapter);

			// The first page is requested before the scroll listener is attached.
			new LikeUsersTask(activity, contactsList, activity.postId, activity.masterWallId, footer, adapter, contacts, activity.pageIndex).execute();

			contactsList.setOnScrollListener(new LikesScrollListener(this, contactsList, footer, adapter, contacts));

			dismissListButton.setOnClickListener(new DismissDialogClickListener2(this, dialog));
		}

	}
}
