/*
 * Opens a share dialog for the post at home.expandedPosition; -1 means no post is expanded, and
 * the tap then does nothing. It records the post id and starts a ShareTask. For a post with a
 * non-empty type, it fills the adapter's share fields from the post by type and passes them to
 * ShareDialog. The fields stay on the adapter after the dialog opens.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.ShareDialog;
import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class LinkPreviewClickListener implements View.OnClickListener {
    final ActivityHome.WallAdapter holder;
 
    LinkPreviewClickListener(ActivityHome.WallAdapter adapter) {
        this.holder = adapter;
    }
 
    @Override
    public void onClick(View v) {
        if (this.holder.home.expandedPosition != -1) {
            // As in ShareClickListener4, the share fields are cleared first, so a type that
            // leaves a field unset passes on an empty value, shareDataTag included.
            // The expanded position must be a valid index into holder.posts.
            FeedItem forwardpost = this.holder.posts.get(this.holder.home.expandedPosition);
            this.holder.home.sharedPostId = forwardpost.postId;
            // A new ShareTask is built on each tap, and it runs even when the type is empty and no
            // dialog follows.
            this.holder.home.shareTask = this.holder.home.new ShareTask(this.holder.home);
            this.holder.home.shareTask.execute(new String[0]);
            // Type matching ignores case, so "Link" and "LINK" both count as links.
            if (forwardpost.type != null && forwardpost.type.length() > 0) {
                this.holder.shareLink = "";
                this.holder.shareDataTag = "";
                this.holder.shareVideoUrl = "";
                this.holder.shareImage = "";
                this.holder.shareTitle = "";
                this.holder.shareDescription = "";
                if (forwardpost.type.equalsIgnoreCase("link")) {
                    if (forwardpost.url.contains("http://") || forwardpost.url.contains("https://")) {
                        this.holder.shareLink = forwardpost.url;
                    } else {
                        this.holder.shareLink = "http://" + forwardpost.url;
                    }
                    // Links and master wall posts are tagged "news"; other types keep the empty
                    // tag.
                    this.holder.shareDataTag = "news";
                } else if (forwardpost.type.equalsIgnoreCase("video")) {
                    this.holder.shareVideoUrl = forwardpost.video;
                    this.holder.shareImage = forwardpost.videoThumbnail;
                    // For video, image and text posts, the title and description are decoded and
                    // turned from HTML into plain text; link posts share only the URL.
                    this.holder.shareTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(forwardpost.groupName)).toString();
                    this.holder.shareDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(forwardpost.message)).toString();
                } else if (forwardpost.type.equalsIgnoreCase("image")) {
                    this.holder.shareImage = forwardpost.imageUrl;
                    this.holder.shareTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(forwardpost.groupName)).toString();
                    this.holder.shareDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(forwardpost.message)).toString();
                } else if (forwardpost.type.equalsIgnoreCase("master_wallpost")) {
                    // Same scheme handling as for links, applied to masterWallUrl.
                    if (forwardpost.masterWallUrl.contains("http://") || forwardpost.masterWallUrl.contains("https://")) {
                        this.holder.shareLink = forwardpost.masterWallUrl;
                    } else {
                        this.holder.shareLink = "http://" + forwardpost.masterWallUrl;
                    }
                    this.holder.shareDataTag = "news";
                } else if (forwardpost.type.equalsIgnoreCase("text")) {
                    this.holder.shareTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(forwardpost.groupName)).toString();
                    this.holder.shareDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(forwardpost.message)).toString();
                }
                // A type not matched above still opens the dialog, with every field empty.
                new ShareDialog(this.holder.home, this.holder.shareDescription, this.holder.shareLink, this.holder.shareImage, this.holder.shareTitle, this.holder.shareVideoUrl, this.holder.shareDataTag).show();
            }
        }
    }
}
