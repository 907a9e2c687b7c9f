/*
 * Opens one group comment's URL through LinkUtils.handleLink, using the loading task's context,
 * user key and the group's progress bar; the last three arguments are null.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class GroupCommentClickListener implements View.OnClickListener {
    private final FeedItem comment;
    final ActivityAllCommentsGroup.LoadCommentsTask group;

    GroupCommentClickListener(final ActivityAllCommentsGroup.LoadCommentsTask group, final FeedItem comment) {
        this.group = group;
        this.comment = comment;
    }

    @Override
    public void onClick(final View v) {
        LinkUtils.handleLink(group.context, comment.url, group.userKey, group.group.progressBar, null, null, null);
    }
}
