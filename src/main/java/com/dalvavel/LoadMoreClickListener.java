/*
 * Requests the next page of news comments by advancing commentPage by 10, e.g. 0 to 10, and
 * starting a CommentsLoadTask with that offset.
 */
package com.dalvavel;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final ActivityAllNewsComments activity;

    LoadMoreClickListener(final ActivityAllNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.commentPage = activity.commentPage + 10;
        activity.new CommentsLoadTask(activity,activity.userId,activity.userName, activity.postId, activity.commentPage).execute();
    }
}
