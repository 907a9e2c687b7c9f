/*
 * Loads more news comments when the scroll state changes near the end of the list. It uses the
 * same step of 10 as LoadMoreClickListener.
 */
package com.dalvavel;

import android.widget.AbsListView;

class NewsCommentsScrollListener implements AbsListView.OnScrollListener {
    final ActivityAllNewsComments activity;

    NewsCommentsScrollListener(final ActivityAllNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        final int i = activity.commentsList.getCount();
        // Fires only when no load is running and more comments exist. With 30 items, a last
        // visible position of 22 or more triggers it.
        if (activity.loading == 0 && activity.hasMore == 1 && activity.commentsList.getLastVisiblePosition() >= i - 8) {
            activity.commentPage = activity.commentPage + 10;
            activity.new CommentsLoadTask(activity,activity.userId,activity.userName, activity.postId, activity.commentPage).execute();
        }
    }
}
