/*
 * Posts the text typed in the news comment box. It hides the keyboard and copies the text to
 * activity.pageToken. When the text is not empty, it sends the text URL-encoded through
 * SubmitActionTask and then clears the box.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.news.SubmitActionTask;

class PostCommentClickListener3 implements View.OnClickListener {
    final ActivityAllNewsComments activity;

    PostCommentClickListener3(final ActivityAllNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEditText.getWindowToken(), 0);
        activity.pageToken = activity.commentEditText.getText().toString();
        // Only an empty string is skipped; text made only of spaces is still sent, because it is
        // not trimmed.
        if (activity.pageToken != null && activity.pageToken.length() > 0 && activity.pageToken != null && activity.pageToken.length() > 0) {
            new SubmitActionTask(activity,activity.userId, activity.userName, activity.postId, "yes", LinkUtils.encodeUrlParam(activity.pageToken)).execute();
            activity.commentEditText.setText("");
        }
    }
}
