/*
 * Toggles the user's like on a news post and updates the screen before the server answers. The
 * flag, the likes count text and the thumb image change at once, then a ServerRequestTask sends
 * "Like" or "Unlike". It also sets LinkUtils.isRefreshing, which CloseWithResultClickListener
 * checks to return the post id on close. Without a network connection nothing changes and a toast
 * is shown.
 */
package com.dalvavel;

import android.view.View;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.news.ServerRequestTask;

class LikeToggleClickListener3 implements View.OnClickListener {
    final ActivityAllNewsComments activity;

    LikeToggleClickListener3(final ActivityAllNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View arg0) {
        if (LinkUtils.isNetworkConnected(activity)) {
            if (activity.isLikedByMe == false) {
                activity.isLikedByMe = true;
                LinkUtils.isRefreshing = true;
                LinkUtils.hasNewNotifications = true;


                // The count is kept as a string: "4" shows "5 Likes" and is stored as "5", while a
                // null or empty count starts at 1. A non-numeric string makes Integer.valueOf
                // throw.
                if (activity.likes != null && activity.likes.length() > 0) {
                    activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((Integer.valueOf(activity.likes) + 1) + " Likes")));
                    activity.likes = String.valueOf(Integer.valueOf(activity.likes) + 1);
                } else {
                    activity.likesCountText.setText("1 Likes");
                    activity.likes = "1";
                }

                activity.thumbButton.setImageResource(R.drawable.thumb_large_hover);
                new ServerRequestTask(activity, activity.userId, activity.userName, activity.postId, "Like").execute();
            } else {
                activity.isLikedByMe = false;
                LinkUtils.isRefreshing = true;
                LinkUtils.hasNewNotifications = false;

                // Mirror of the like branch: "5" becomes "4", and a missing count shows 0.
                if (activity.likes != null && activity.likes.length() > 0) {
                    activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((Integer.valueOf(activity.likes) - 1) + " Likes")));
                    activity.likes = String.valueOf(Integer.valueOf(activity.likes) - 1);
                } else {
                    activity.likesCountText.setText("0 Likes");
                    activity.likes = "0";
                }

                activity.thumbButton.setImageResource(R.drawable.thumb_large);
                new ServerRequestTask(activity, activity.userId, activity.userName, activity.postId, "Unlike").execute();
            }
        } else {
            Toast.makeText(activity, "No internet connection.", Toast.LENGTH_LONG).show();
        }
    }
}
