/*
 * Opens the full comment thread of one wall post. A tap makes the comment box unfocusable and
 * copies the post's group name, image, message, id, level and points into intent extras. It then
 * stores the row position in the static LinkUtils.retryCount and starts the comments screen for a
 * result.
 */
package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class ClickOpenGroupComments implements View.OnClickListener {
    final ActivityGroupWall activity;
    private final EditText commentText;
    private final Context context;
    private final FeedItem group;
    private final int position;

    ClickOpenGroupComments(ActivityGroupWall activity, EditText commentText, Context context, FeedItem group, int position) {
        this.activity = activity;
        this.commentText = commentText;
        this.context = context;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        commentText.setFocusable(false);
        Intent intent = new Intent(context, ActivityAllCommentsGroup.class);
        intent.putExtra("groupname", group.groupName);
        intent.putExtra("groupimage", group.groupImage);
        intent.putExtra("message", group.message);
        intent.putExtra("postid", group.postId);
        intent.putExtra("level", group.level);
        intent.putExtra("points", group.points);
        intent.putExtra("false", "keyboard");
        // This is a static field, so a later tap on any row overwrites the value.
        LinkUtils.retryCount = position;
        // Request code 5 is what the wall's onActivityResult receives when this screen returns.
        activity.startActivityForResult(intent, 5);
    }
}
