/*
 * Closes the news comments screen. When LinkUtils.isRefreshing is set, as the like toggle does, it
 * first sets RESULT_OK with the post id under "likenewsid" for the calling screen.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;

class CloseWithResultClickListener implements View.OnClickListener {
    final ActivityAllNewsComments activity;

    CloseWithResultClickListener(final ActivityAllNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (LinkUtils.isRefreshing) {
            final Intent result = new Intent();
            result.putExtra("likenewsid", activity.postId);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
