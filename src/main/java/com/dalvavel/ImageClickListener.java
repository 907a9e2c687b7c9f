/*
 * On a tap on a post image, copies the adapter's link, title and description into activity fields,
 * then hands the row's feed item, position and image view to the activity's expandVideo.
 */
package com.dalvavel;

import android.view.View;

import module.wall2.FeedItem;

class ImageClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter                   parent;
    private final FeedItem           item;
    private final int                position;
    private final ActivityHome.PostViewHolder holder;

    ImageClickListener(ActivityHome.WallAdapter parent, FeedItem item, int position,
            ActivityHome.PostViewHolder holder) {
        this.parent = parent;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {

        // A null or empty imageUrl makes the tap do nothing.
        if (item.imageUrl != null && item.imageUrl.length() > 0) {

            parent.activity.expandedImage.setVisibility(View.VISIBLE);
            parent.activity.linkUrl = parent.linkUrl;
            parent.activity.postTitle = parent.postTitle;
            parent.activity.postDescription = parent.postDescription;
            parent.activity.postPicture = item.postId;
            parent.activity.page = position;
            // The image view's drawable is read at tap time, so expandVideo receives whatever the
            // view shows at that moment.
            parent.activity.expandVideo(
                    holder.postImage, holder.postImage.getDrawable(),
                    parent.activity.videoView, item, position);
        }
    }
}
