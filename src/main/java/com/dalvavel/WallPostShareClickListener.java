/*
 * Passes the share fields to home.showLoadingDialog, using the "news" kind when a link is set and
 * the "post" kind otherwise. It then closes the tooltip and hides the blur layer.
 */
package com.dalvavel;

import android.view.View;

class WallPostShareClickListener implements View.OnClickListener {
    final ShareClickListener4 parent;

    WallPostShareClickListener(ShareClickListener4 listener) {
        this.parent = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a link, a video URL becomes the link; failing that, a fixed site URL is used,
        // and "Player Hub" fills an empty description. For example, a text post with an empty
        // message shares that URL with the description "Player Hub".
        if (this.parent.holder.shareLink == null || this.parent.holder.shareLink.length() <= 0) {
            if (this.parent.holder.shareVideoUrl != null && this.parent.holder.shareVideoUrl.length() > 0) {
                this.parent.holder.shareLink = this.parent.holder.shareVideoUrl;
            }
            if (this.parent.holder.shareLink == null || this.parent.holder.shareLink.length() <= 0) {
                this.parent.holder.shareLink = "https://www.playerhub.example/";
            }
            if (this.parent.holder.shareDescription == null || this.parent.holder.shareDescription.length() <= 0) {
                this.parent.holder.shareDescription = "Player Hub";
            }
            this.parent.holder.home.showLoadingDialog("post", this.parent.holder.shareTitle, this.parent.holder.shareDescription, this.parent.holder.shareLink, this.parent.holder.shareImage);
        } else {
            this.parent.holder.home.showLoadingDialog("news", this.parent.holder.shareTitle, this.parent.holder.shareDescription, this.parent.holder.shareLink, this.parent.holder.shareImage);
        }
        this.parent.holder.home.toolTipController.remove();
        this.parent.holder.home.toolTipController = null;
        this.parent.holder.home.blurLayout.setVisibility(8);
    }
}
