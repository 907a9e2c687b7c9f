/*
 * Opens or closes the share tooltip for one wall post. Each tap clears the wall activity's shared
 * share fields, records the post id, starts a ShareTask and then fills the fields from the post
 * according to its type. If no tooltip is showing, it shows a blurred overlay with a "Share" label
 * and a tooltip anchored to the row. The tooltip's three icons get listeners that read those same
 * fields and close the tooltip. If a tooltip is already showing, the tap closes it instead.
 */
package com.dalvavel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhaarman.supertooltips.ToolTip;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class ShareClickListener3 implements View.OnClickListener {

    final ActivityGroupWall.WallAdapter adapter;

    private final FeedItem post;

    private final ActivityGroupWall.PostViewHolder holder;

    ShareClickListener3(final ActivityGroupWall.WallAdapter adapter,
            final FeedItem post, final ActivityGroupWall.PostViewHolder holder) {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // The five fields are reset first so values from a previously shared post are not carried
        // into this one. A null, empty or unrecognised type leaves them all as empty strings.
        this.adapter.wall.shareLink = "";
        this.adapter.wall.shareCaption = "";
        this.adapter.wall.shareVideo = "";
        this.adapter.wall.shareImage = "";
        this.adapter.wall.shareTitle = "";

        this.adapter.wall.sharePostId = this.post.postId;
        // ShareTask is an inner class of the wall activity, hence the qualified new. It is started
        // before the type-specific fields below are set.
        this.adapter.wall.shareTask = this.adapter.wall.new ShareTask(this.adapter.wall);
        this.adapter.wall.shareTask.executeTask();
        if (this.post.type != null && this.post.type.length() > 0) {
            if (this.post.type.equalsIgnoreCase("link")) {
                if (!this.post.url.contains("http://")
                        && !this.post.url.contains("https://")) {
                    this.adapter.wall.shareLink = "http://" + this.post.url;
                } else {
                    this.adapter.wall.shareLink = this.post.url;
                }
            } else if (this.post.type.equalsIgnoreCase("video")) {
                // Video and image posts both set the image url, and both use the group name and
                // message, decoded and rendered from HTML to plain text, as title and caption.
                // Only video posts also set shareVideo.
                this.adapter.wall.shareVideo = this.post.video;
                this.adapter.wall.shareImage = this.post.imageUrl;
                this.adapter.wall.shareTitle = LinkUtils.fromHtmlSafe(
                        LinkUtils.decodeSpecialChars(this.post.groupName)).toString();
                this.adapter.wall.shareCaption = LinkUtils.fromHtmlSafe(
                        LinkUtils.decodeSpecialChars(this.post.message)).toString();
            } else if (this.post.type.equalsIgnoreCase("image")) {
                this.adapter.wall.shareImage = this.post.imageUrl;
                this.adapter.wall.shareTitle = LinkUtils.fromHtmlSafe(
                        LinkUtils.decodeSpecialChars(this.post.groupName)).toString();
                this.adapter.wall.shareCaption = LinkUtils.fromHtmlSafe(
                        LinkUtils.decodeSpecialChars(this.post.message)).toString();
            } else if (this.post.type.equalsIgnoreCase("master_wallpost")) {
                if (!this.post.url.contains("http://")
                        && !this.post.url.contains("https://")) {
                    this.adapter.wall.shareLink = "http://" + this.post.url;
                } else {
                    this.adapter.wall.shareLink = this.post.url;
                }
            } else if (this.post.type.equalsIgnoreCase("text")) {
                this.adapter.wall.shareTitle = LinkUtils.fromHtmlSafe(
                        LinkUtils.decodeSpecialChars(this.post.groupName)).toString();
                this.adapter.wall.shareCaption = LinkUtils.fromHtmlSafe(
                        LinkUtils.decodeSpecialChars(this.post.message)).toString();
            }
        }

        // The tooltip field doubles as the open/closed state: null means closed, so this tap opens
        // it.
        if (this.adapter.wall.tooltip == null) {

            final ToolTip tooltipBuilder = new ToolTip()
                    .withContentView(LayoutInflater.from(
                                    this.adapter.wall).inflate(R.layout.custom_share_tooltip,
                                    null));

            this.adapter.wall.blurLayout.setVisibility(View.VISIBLE);

            final TextView shareTxt = new TextView(this.adapter.wall);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The label's margins are set to the anchor view's absolute left and top, placing it
            // over the spot the tooltip points to.
            layoutParams.setMargins(this.adapter.wall.absoluteLeft(this.holder.anchorView),
                    this.adapter.wall.absoluteTop(this.holder.anchorView), 0, 0);
            shareTxt.setLayoutParams(layoutParams);
            shareTxt.setText("Share");

            // Text size is converted from dp to pixels with rounding. On a screen with density
            // 2.0, "large" gives 20 × 2.0 + 0.5 = 40.5, which truncates to 40 px. Any other tag
            // keeps the default size.
            if (this.holder.sizeMarker.getTag().equals("large")) {
                final float scale = this.adapter.wall.getResources().getDisplayMetrics().density;
                final int pixels = (int) (20 * scale + 0.5f);
                shareTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
            } else if (this.holder.sizeMarker.getTag().equals("xlarge")) {
                final float scale = this.adapter.wall.getResources().getDisplayMetrics().density;
                final int pixels = (int) (24 * scale + 0.5f);
                shareTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
            }
            shareTxt.setTextColor(Color.WHITE);

            shareTxt.setTypeface(null, Typeface.BOLD);
            try {
                // Removes the child at index 1 of the blur layout before the new label is added. A
                // NullPointerException from this call is caught and printed, so the label is still
                // added.
                this.adapter.wall.blurLayout.removeViewAt(1);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            this.adapter.wall.blurLayout.addView(shareTxt);

            // The returned tooltip is stored on the wall so that the share listeners and a later
            // tap can remove it.
            this.adapter.wall.tooltip = this.adapter.wall.tooltipLayout.showToolTipForView(
                    tooltipBuilder, this.holder.anchorView);
            final View shareView = tooltipBuilder.getContentView();

            final ImageView fbShare = (ImageView) shareView
                    .findViewById(R.id.share_wall_fb);
            final ImageView twitterShare = (ImageView) shareView
                    .findViewById(R.id.share_wall_twitter);
            final ImageView postShare = (ImageView) shareView
                    .findViewById(R.id.share_wall_linkedin);

            fbShare.setOnClickListener(new ShareFacebookListener(this));
            twitterShare.setOnClickListener(new ShareTwitterListener(this));
            postShare.setOnClickListener(new ShareLinkListener(this));

        } else {
            // Closing path: the tooltip is removed, the field is set back to null so the next tap
            // opens it again, and the overlay is hidden.
            Log.e("SHARE DIALOG : ", "SHARE FAIL NULL CONDITION...!!!");
            this.adapter.wall.tooltip.remove();
            this.adapter.wall.tooltip = null;
            this.adapter.wall.blurLayout.setVisibility(View.GONE);

        }
    }
}
