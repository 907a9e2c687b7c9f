/*
 * Handles scrolling on the group member list in two ways. It slides a footer in or out based on
 * scroll direction, and it loads the next page of members when the list's end comes into view. The
 * activity's loadingFlag holds the first visible row from the previous callback, so direction is
 * found by comparing it with the current first row.
 */
package com.dalvavel;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import module.common.config.LinkUtils;

class GroupMemberScrollListener implements AbsListView.OnScrollListener {

    final GroupMemberActivity activity;

    GroupMemberScrollListener(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisible, int visibleCount, int totalCount) {
        // The first visible row grew, so the list moved down: a visible footer plays footer_top
        // and is hidden. With no change in row, neither branch runs.
        if (activity.loadingFlag < firstVisible
        && activity.footerContainer.getVisibility() == View.VISIBLE) {
            android.view.animation.Animation animation =
            AnimationUtils.loadAnimation(activity, R.anim.footer_top);
            activity.footerContainer.startAnimation(animation);
            activity.footerContainer.setVisibility(View.GONE);
        }
        // The first visible row shrank, so the list moved up: a hidden footer plays footer_bottom
        // and is shown again.
        if (activity.loadingFlag > firstVisible
        && activity.footerContainer.getVisibility() == View.GONE) {
            android.view.animation.Animation animation =
            AnimationUtils.loadAnimation(activity, R.anim.footer_bottom);
            activity.footerContainer.startAnimation(animation);
            activity.footerContainer.setVisibility(View.VISIBLE);
        }
        // The current row is saved here, after both checks, so that the next callback compares
        // against this one.
        activity.loadingFlag = firstVisible;
        // The end is in view when the first visible row plus the visible count equals the total;
        // for example, 15 + 5 == 20. LinkUtils.loadedPages must be 0 and loadState 1, and this
        // listener changes neither flag.
        if (firstVisible + visibleCount == totalCount && LinkUtils.loadedPages == 0
        && activity.loadState == 1) {
            // pageNumber moves on by 10 per load, and the new MemberLoadTask, given the stored
            // query values and the list view, replaces memberTask.
            activity.pageNumber += 10;
            activity.memberTask = activity.new MemberLoadTask(activity,
            activity.userId, activity.userToken, activity.groupId, activity.queryG,
            activity.queryH, activity.queryI, activity.queryJ, activity.queryK,
            activity.queryL, activity.queryM, activity.queryN, activity.memberListView,
            activity.pageNumber);
            activity.memberTask.executeTask(new String[0]);
        }

    }

}
