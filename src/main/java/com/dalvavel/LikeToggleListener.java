/*
 * Toggles the like state of one wall post when its like button is tapped. The per-row liked flag
 * and the like-count string both live in lists on the wall activity, indexed by the row position,
 * and are updated in place together with the button image and the count label. An ActionTask sends
 * "Like" or "Unlike" for the post to the server, while the local count and label change right
 * away.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.ActionTask;
import module.wall2.FeedItem;

class LikeToggleListener implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;

    private final int position;

    private final ActivityGroupWall.PostViewHolder holder;

    private final FeedItem post;

    LikeToggleListener(final ActivityGroupWall.WallAdapter adapter, final int position,
                       final ActivityGroupWall.PostViewHolder holder, final FeedItem post) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(final View view) {
        // A false flag means the post is not yet liked by this user, so this branch likes it and
        // the else branch unlikes it.
        if (!this.adapter.wall.likedFlags.get(this.position)) {
            this.adapter.wall.likedFlags.set(this.position, true);
            this.holder.likeButton.setImageResource(R.drawable.thumb_large_hover);

            // The request starts before the local count changes. The button view is handed to the
            // task together with the user id, post id and account key.
            new ActionTask(this.adapter.context, this.adapter.wall.userId, this.post.postId,
                    this.adapter.wall.accountKey, "Like", this.holder.likeButton)
                    .executeTask();

            // A non-empty count is incremented as a number, so "4" becomes "5". It must be
            // numeric, or Integer.valueOf throws NumberFormatException.
            if (this.adapter.wall.likeCounts.get(this.position).length() > 0) {
                this.adapter.wall.likeCounts.set(
                        this.position,
                        "" + (Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) + 1));

                // The label uses the singular word for counts 0 and 1 and the plural for larger
                // counts, so "1" shows "1 Like" and "5" shows "5 Likes". The text is passed
                // through the decoding and HTML helpers before it is displayed.
                if (this.adapter.wall.likeCounts.get(this.position) != null
                        && this.adapter.wall.likeCounts.get(this.position).length() > 0
                        && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) == 0) {

                    this.holder.likesText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
                            + this.adapter.wall.likeCounts.get(this.position) + " Like")));

                } else if (this.adapter.wall.likeCounts.get(this.position) != null
                        && this.adapter.wall.likeCounts.get(this.position).length() > 0
                        && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) == 1) {

                    this.holder.likesText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
                            + this.adapter.wall.likeCounts.get(this.position) + " Like")));

                } else if (this.adapter.wall.likeCounts.get(this.position) != null
                        && this.adapter.wall.likeCounts.get(this.position).length() > 0
                        && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) > 1) {

                    this.holder.likesText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
                            + this.adapter.wall.likeCounts.get(this.position) + " Likes")));

                }
            } else {
                // An empty stored count is treated as zero likes, so one like sets the label to "1
                // Like" and stores "1".
                this.holder.likesText.setText("1" + " Like");
                this.adapter.wall.likeCounts.set(this.position, "1");
            }
        } else {
            // Unliking mirrors the like path: the flag is cleared, the normal thumb image is
            // restored and an "Unlike" request is sent for the same post.
            this.adapter.wall.likedFlags.set(this.position, false);
            this.holder.likeButton.setImageResource(R.drawable.thumb_large);

            new ActionTask(this.adapter.context, this.adapter.wall.userId, this.post.postId,
                    this.adapter.wall.accountKey, "Unlike", this.holder.likeButton)
                    .executeTask();

            // An empty stored count is treated like zero. A non-empty count must be numeric, or
            // NumberFormatException is thrown here.
            if (this.adapter.wall.likeCounts.get(this.position).length() > 0
                    && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) > 0) {
                // Decrements the count. For example "2" becomes "1" and the label reads "1 Like",
                // while "1" becomes "0" and reads "0 Like".
                this.adapter.wall.likeCounts.set(
                        this.position,
                        ""
                                + (Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) - 1));
                if (this.adapter.wall.likeCounts.get(this.position) != null
                        && this.adapter.wall.likeCounts.get(this.position).length() > 0
                        && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) == 0) {

                    this.holder.likesText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
                            + this.adapter.wall.likeCounts.get(this.position) + " Like")));
                } else if (this.adapter.wall.likeCounts.get(this.position) != null
                        && this.adapter.wall.likeCounts.get(this.position).length() > 0
                        && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) == 1) {
                    this.holder.likesText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
                            + this.adapter.wall.likeCounts.get(this.position) + " Like")));
                } else if (this.adapter.wall.likeCounts.get(this.position) != null
                        && this.adapter.wall.likeCounts.get(this.position).length() > 0
                        && Integer.valueOf(this.adapter.wall.likeCounts.get(this.position)) > 1) {
                    this.holder.likesText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(""
                            + this.adapter.wall.likeCounts.get(this.position) + " Likes")));
                }
            } else {
                // Reached when the stored count is empty or already zero, so the count is pinned
                // at "0" instead of going negative.
                this.holder.likesText.setText("0" + " Like");
                this.adapter.wall.likeCounts.set(this.position, "0");
            }
        }
    }
}
