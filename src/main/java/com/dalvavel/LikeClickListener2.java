/*
 * Toggles the like state of one feed post and updates its thumb icon and like-count label at once,
 * without waiting for the server. parent.likedFlags and parent.likeCounts are lists indexed by row
 * position; they hold the liked flag and the count as a decimal string. Every tap reads and
 * rewrites the entry at this listener's position. Each tap starts a ButtonToggleTask carrying
 * "Like" or "Unlike", and the count label is then rebuilt from the locally adjusted number.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;
import module.wall.ButtonToggleTask;

class LikeClickListener2 implements View.OnClickListener {


    final ActivityHome.WallAdapter                          parent;
    private final int                        position;
    private final ActivityHome.PostViewHolder holder;
    private final FeedItem                   item;

    public LikeClickListener2(ActivityHome.WallAdapter parent, int position,
            ActivityHome.PostViewHolder holder, FeedItem item) {
        this.parent = parent;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The stored flag, not the icon, decides the direction: false means this tap likes the
        // post, and true means it unlikes it.
        if (!parent.likedFlags.get(position)) {
            parent.likedFlags.set(position, true);

            holder.thumbImage.setImageResource(R.drawable.thumb_large_hover);
            // The task is given the thumb view as well as the post ids. The local count below
            // changes no matter what the task later reports.
            ButtonToggleTask likeTask5 = new ButtonToggleTask(
                    parent.context, parent.activity.currentUserId, item.postId,
                    parent.activity.masterId, "Like", item.mId,
                    holder.thumbImage);
            likeTask5.startTask();

            // The entry must be non-null, since length() is called on it. When non-empty it must
            // parse as an integer, or Integer.valueOf throws NumberFormatException.
            if (parent.likeCounts.get(position).length() > 0) {
                int temp = Integer.valueOf(parent.likeCounts.get(position));
                temp += 1;
                parent.likeCounts.set(position, String.valueOf(temp));

                // A value of 0 or 1 takes the singular "Like" and values above 1 take "Likes". For
                // example, a stored "4" becomes 5 and shows "5 Likes", while a stored "0" becomes
                // "1 Like".
                if (parent.likeCounts.get(position) != null
                        && parent.likeCounts.get(position).length() > 0
                        && Integer.valueOf(parent.likeCounts.get(position)) == 0) {

                    holder.likeCountText.setText(LinkUtils
                            .fromHtmlSafe(LinkUtils
                                    .decodeSpecialChars(parent.likeCounts
                                            .get(position) + " Like")));

                } else if (parent.likeCounts.get(position) != null
                        && parent.likeCounts.get(position).length() > 0
                        && Integer.valueOf(parent.likeCounts.get(position)) == 1) {

                    holder.likeCountText.setText(LinkUtils
                            .fromHtmlSafe(LinkUtils
                                    .decodeSpecialChars(parent.likeCounts
                                            .get(position) + " Like")));

                } else if (parent.likeCounts.get(position) != null
                        && parent.likeCounts.get(position).length() > 0
                        && Integer.valueOf(parent.likeCounts.get(position)) > 1) {

                    holder.likeCountText.setText(LinkUtils
                            .fromHtmlSafe(LinkUtils
                                    .decodeSpecialChars(parent.likeCounts
                                            .get(position) + " Likes")));

                }
            } else {
                // An empty count is treated as no likes, so this like makes it one. The entry is
                // stored as "1" for the next tap.
                CharSequence count = LinkUtils
                        .fromHtmlSafe(LinkUtils
                                .decodeSpecialChars("1 Like"));
                holder.likeCountText.setText(count);
                parent.likeCounts.set(position, "1");
            }
        } else {
            // Unliking mirrors the branch above: the flag is cleared, the plain thumb icon is
            // restored and an "Unlike" task is started.
            parent.likedFlags.set(position, false);

            holder.thumbImage.setImageResource(R.drawable.thumb_large);
            ButtonToggleTask likeTask5 = new ButtonToggleTask(
                    parent.context, parent.activity.currentUserId, item.postId,
                    parent.activity.masterId, "Unlike", item.mId,
                    holder.thumbImage);
            likeTask5.startTask();

            // The count is decremented only when it is above zero, so "3" becomes "2 Likes" and
            // "1" becomes "0 Like". Empty or non-positive counts fall to the else branch.
            if (parent.likeCounts.get(position).length() > 0
                    && Integer.valueOf(parent.likeCounts.get(position)) > 0) {
                int temp = Integer.valueOf(parent.likeCounts.get(position));
                temp -= 1;
                parent.likeCounts.set(position, String.valueOf(temp));

                if (parent.likeCounts.get(position) != null
                        && parent.likeCounts.get(position).length() > 0
                        && Integer.valueOf(parent.likeCounts.get(position)) == 0) {

                    holder.likeCountText.setText(LinkUtils
                            .fromHtmlSafe(LinkUtils
                                    .decodeSpecialChars(parent.likeCounts
                                            .get(position) + " Like")));

                } else if (parent.likeCounts.get(position) != null
                        && parent.likeCounts.get(position).length() > 0
                        && Integer.valueOf(parent.likeCounts.get(position)) == 1) {

                    holder.likeCountText.setText(LinkUtils
                            .fromHtmlSafe(LinkUtils
                                    .decodeSpecialChars(parent.likeCounts
                                            .get(position) + " Like")));

                } else if (parent.likeCounts.get(position) != null
                        && parent.likeCounts.get(position).length() > 0
                        && Integer.valueOf(parent.likeCounts.get(position)) > 1) {

                    holder.likeCountText.setText(LinkUtils
                            .fromHtmlSafe(LinkUtils
                                    .decodeSpecialChars(parent.likeCounts
                                            .get(position) + " Likes")));

                }
            } else {
                // An empty, zero or negative count is shown as "0 Like" and stored as "0".
                CharSequence count = LinkUtils
                        .fromHtmlSafe(LinkUtils
                                .decodeSpecialChars("0 Like"));
                holder.likeCountText.setText(count);
                parent.likeCounts.set(position, "0");
            }
        }
    }
}
