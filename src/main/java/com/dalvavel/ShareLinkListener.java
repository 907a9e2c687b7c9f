/*
 * Shares the prepared post data through the wall activity's shareWithProgress, then closes the
 * tooltip and hides the overlay. Posts with a link go out as "news". All others go out as "post"
 * after a link and caption are filled in.
 */
package com.dalvavel;

import android.view.View;

class ShareLinkListener implements View.OnClickListener {
    final ShareClickListener3 shareListener;

    ShareLinkListener(final ShareClickListener3 shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(final View v) {


        if (shareListener.adapter.wall.shareLink != null
                && shareListener.adapter.wall.shareLink.length() > 0) {
            shareListener.adapter.wall.shareWithProgress("news", shareListener.adapter.wall.shareTitle,
                    shareListener.adapter.wall.shareCaption, shareListener.adapter.wall.shareLink,
                    shareListener.adapter.wall.shareImage);
        } else {
            // Fallbacks: a video url becomes the link, and with no video either a fixed default
            // link is used. An empty caption becomes a fixed default caption. This path needs
            // shareLink to be non-null, which the reset in ShareClickListener3 provides.
            if (shareListener.adapter.wall.shareVideo != null && shareListener.adapter.wall.shareVideo.length() > 0) {
                shareListener.adapter.wall.shareLink = shareListener.adapter.wall.shareVideo;
            }
            if (shareListener.adapter.wall.shareLink.length() <= 0) {
                shareListener.adapter.wall.shareLink = "https://www.teamhub.example/";
            }
            if (shareListener.adapter.wall.shareCaption == null || shareListener.adapter.wall.shareCaption.length() <= 0) {
                shareListener.adapter.wall.shareCaption = "Team Hub";
            }

            shareListener.adapter.wall.shareWithProgress("post", shareListener.adapter.wall.shareTitle,
                    shareListener.adapter.wall.shareCaption, shareListener.adapter.wall.shareLink,
                    shareListener.adapter.wall.shareImage);
        }

        shareListener.adapter.wall.tooltip.remove();
        shareListener.adapter.wall.tooltip = null;
        shareListener.adapter.wall.blurLayout.setVisibility(View.GONE);
    }
}
