/*
 * Prepares sharing for a wall post and toggles the share tooltip. Every tap clears the adapter's
 * share fields, records the post id, starts a ShareTask and refills the fields from the post by
 * its type. If no tooltip is open, it shows one over the share count, adds a bold "Share" label to
 * the blur layer and attaches the Facebook, Twitter and wall-post listeners, which read those
 * adapter fields. If one is open, the tap closes it and hides the blur layer.
 */
package com.dalvavel;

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

class ShareClickListener4 implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
    private final FeedItem post;
    private final ActivityHome.PostViewHolder viewHolder;
 
    ShareClickListener4(ActivityHome.WallAdapter adapter, FeedItem post, ActivityHome.PostViewHolder viewHolder) {
        this.holder = adapter;
        this.post = post;
        this.viewHolder = viewHolder;
    }
 
    @Override
    public void onClick(View v) {
        // Clearing first means a type that sets only some fields, such as "image", passes empty
        // strings for the rest; shareLink and shareVideoUrl stay "".
        holder.shareLink = "";
        holder.shareDescription = "";
        holder.shareVideoUrl = "";
        holder.shareImage = "";
        holder.shareTitle = "";
        holder.home.sharedPostId = post.postId;
        holder.home.shareTask = holder.home.new ShareTask(holder.home);
        holder.home.shareTask.execute(new String[0]);
        // A null or empty type leaves all five fields empty; the tooltip below still opens.
        if (post.type != null && post.type.length() > 0) {
             if (post.type.equalsIgnoreCase("link")) {
                 if (post.url.contains("http://") || post.url.contains("https://")) {
                     holder.shareLink = post.url;
                 } else {
                     holder.shareLink = "http://" + post.url;
                 }
             } else if (post.type.equalsIgnoreCase("video")) {
                 holder.shareVideoUrl = post.video;
                 holder.shareImage = post.videoThumbnail;
                 holder.shareTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.groupName)).toString();
                 holder.shareDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)).toString();
             } else if (post.type.equalsIgnoreCase("image")) {
                 holder.shareImage = post.imageUrl;
                 holder.shareTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.groupName)).toString();
                 holder.shareDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)).toString();
             } else if (post.type.equalsIgnoreCase("master_wallpost")) {
                 if (post.masterWallUrl.contains("http://") || post.masterWallUrl.contains("https://")) {
                     holder.shareLink = post.masterWallUrl;
                 } else {
                     holder.shareLink = "http://" + post.masterWallUrl;
                 }
             } else if (post.type.equalsIgnoreCase("text")) {
                 holder.shareTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.groupName)).toString();
                 holder.shareDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)).toString();
             }
         }
         ToolTip tipBuilder;
         // A null controller means no tooltip is open; showToolTipForView below stores the new
         // one, so the next tap takes the closing branch.
         if (holder.home.toolTipController == null) {
             tipBuilder = new ToolTip().withContentView(LayoutInflater.from(holder.home).inflate(R.layout.custom_share_tooltip, null));
             holder.home.blurLayout.setVisibility(0);
             TextView tv = new TextView(holder.home);
             // -2 is WRAP_CONTENT; the margins place the label at the share count view's position,
             // as measured by home.getRelativeLeft and getRelativeTop.
             RelativeLayout.LayoutParams tvlayOut = new RelativeLayout.LayoutParams(-2, -2);
             tvlayOut.setMargins(holder.home.getRelativeLeft(viewHolder.shareCountText), holder.home.getRelativeTop(viewHolder.shareCountText), 0, 0);
             tv.setLayoutParams(tvlayOut);
             tv.setText("Share");
             // Size in pixels is converted from dp and rounded: 20 at density 2.0 gives 40.5, cast
             // to 40. A tag other than "large" or "xlarge" keeps the TextView's default size.
             if (viewHolder.likesLayout.getTag().equals("large")) {
                 tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (holder.home.getResources().getDisplayMetrics().density * 20.0f + 0.5f));
             } else if (viewHolder.likesLayout.getTag().equals("xlarge")) {
                 tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (holder.home.getResources().getDisplayMetrics().density * 24.0f + 0.5f));
             }
             tv.setTextColor(-1);
             tv.setTypeface(null, 1);
             try {
                 // Removes the view at index 1 before the label is added; a NullPointerException
                 // from the removal is printed, and adding goes on.
                 holder.home.blurLayout.removeViewAt(1);
             } catch (NullPointerException e) {
                 e.printStackTrace();
             }
             holder.home.blurLayout.addView(tv);
             holder.home.toolTipController = holder.home.tooltipLayout.showToolTipForView(tipBuilder, viewHolder.shareCountText);
             View contentview = tipBuilder.getContentView();
             ImageView fb = (ImageView) contentview.findViewById(R.id.share_wall_fb);
             ImageView twitter = (ImageView) contentview.findViewById(R.id.share_wall_twitter);
             ImageView tumblr = (ImageView) contentview.findViewById(R.id.share_wall_linkedin);
             fb.setOnClickListener(new FacebookShareClickListener(this));
             twitter.setOnClickListener(new TwitterShareClickListener(this));
             tumblr.setOnClickListener(new WallPostShareClickListener(this));
             return;
         }
         // Reached only when a tooltip is already open; the share fields and ShareTask above have
         // still been refreshed.
         Log.e("SHARE DIALOG : ", "SHARE FAIL NULL CONDITION...!!!");
         holder.home.toolTipController.remove();
         holder.home.toolTipController = null;
         holder.home.blurLayout.setVisibility(8);
     }
}
