/*
 * Shows a dialog listing the users who liked a post. It resets the wall's shared loadOffset,
 * builds the dialog with a list, a non-selectable footer view and a UserListAdapter over an empty
 * list, and starts a LikeUsersTask for the first page. The same list, footer and adapter go to a
 * LikersScrollListener that fetches later pages, and the close button dismisses the dialog.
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
import module.wall.LikeUsersTask;
import module.wall2.FeedItem;

class ShowLikersClickListener implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;

    private final ActivityGroupWall.PostViewHolder holder;
    
    private final FeedItem post;

    ShowLikersClickListener(final ActivityGroupWall.WallAdapter adapter, final ActivityGroupWall.PostViewHolder holder, final FeedItem post) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(final View view) {

        // Reset on every tap, even when no dialog opens, so each new list starts from offset 0 and
        // the scroll listener counts pages from there. The check below reads the label text: "0
        // Like" is skipped, while "10 Likes" starts with "1" and opens the dialog.
        adapter.wall.loadOffset = 0;
        // Only open the list when the like count is not zero
        if (!holder.likesText.getText().toString().trim().startsWith("0")) {
            // The list starts empty. LikeUsersTask and LikersScrollListener both add to this same
            // instance, which the adapter displays.
            ArrayList<UserItem> likeUsersList = new ArrayList<UserItem>();
            final Dialog dialog = new Dialog(adapter.wall);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_contacts);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.tv_header)).setText("People who liked this post");
            ImageButton userClose = (ImageButton) dialog.findViewById(R.id.imageButton_close);

            ListView userList = (ListView) dialog.findViewById(R.id.listView_contacts);
            LayoutInflater inflater = (LayoutInflater) adapter.wall.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View tmpFooter = inflater.inflate(R.layout.footer_layout, null, false);
            // Passing false as the last argument makes the footer row not selectable.
            userList.addFooterView(tmpFooter, null, false);

            UserListAdapter usernameAadapter = new UserListAdapter(adapter.wall, likeUsersList);
            userList.setAdapter(usernameAadapter);

            // The first page is requested at offset 0, using the post id and post.mId.
            LikeUsersTask ltask = new LikeUsersTask(adapter.wall, userList,post.postId,
                    post.mId, tmpFooter, usernameAadapter, likeUsersList,adapter.wall.loadOffset);
            ltask.executeTask();

            userList.setOnScrollListener(new LikersScrollListener(this,userList, post, tmpFooter, usernameAadapter, likeUsersList));

            userClose.setOnClickListener(new DismissDialogClickListener5(this,dialog));
        }
    }
}
