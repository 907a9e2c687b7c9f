/*
 * Opens a dialog listing the users who liked a post, unless the row's like-count label starts with
 * "0". The UserListAdapter, the users list it wraps and the footer view are created here. They are
 * shared with the first LikeUsersTask and with a LikesListScrollListener, which starts further
 * tasks on the same list as the user scrolls. The paging offset they share lives in
 * activity.loadedCount.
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

import module.wall2.FeedItem;
import module.wall.LikeUsersTask;
import module.profile2.UserItem;
import module.profile2.UserListAdapter;

class LikesListClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final ActivityHome.PostViewHolder holder;
    private final FeedItem item;

    LikesListClickListener(ActivityHome.WallAdapter parent, ActivityHome.PostViewHolder holder, FeedItem item) {
        this.parent = parent;
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View view) {

        // The offset is reset before the check, so it is zero even when no dialog opens, and the
        // first task is given this zero offset.
        parent.activity.loadedCount = 0;

        // Only a zero count ("0 Like") has no likers to show
        if (!holder.likeCountText.getText().toString().trim()
                .startsWith("0")) {
            final ListView listView;
            View footerView;
            UserListAdapter adapter;
            List<UserItem> users = new ArrayList<UserItem>();
            final Dialog dialog = new Dialog(parent.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_contacts);
            dialog.show();
            TextView header = (TextView) dialog.findViewById(R.id.tv_header);
            header.setText("People who liked this post");
            ImageButton close = (ImageButton) dialog
                    .findViewById(R.id.imageButton_close);
            listView = (ListView) dialog
                    .findViewById(R.id.listView_contacts);
            footerView = ((LayoutInflater) parent.activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.footer_layout, null, false);
            // The footer is added before setAdapter, which older Android versions require. It is
            // passed false for isSelectable, so taps on it are ignored.
            listView.addFooterView(footerView, null, false);
            adapter = new UserListAdapter(parent.activity, users);
            listView.setAdapter(adapter);
            LikeUsersTask task = new LikeUsersTask(parent.activity,
                    listView, item.postId, item.mId,
                    footerView, adapter, users, parent.activity.loadedCount);
            task.startTask();
            // The scroll listener gets this listener as parent, and through it reaches the
            // activity's paging fields.
            listView.setOnScrollListener(new LikesListScrollListener(this, listView, item, footerView, adapter, users));
            close.setOnClickListener(new DialogDismissClickListener(this, dialog));
        }
    }
}
