/*
 * Shares the prepared post data through the wall activity's loginAndPost, then closes the share
 * tooltip and hides the overlay. The second argument is the video url when one is set and the link
 * otherwise. Title, caption and image pass through unchanged.
 */
package com.dalvavel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class ShareFacebookListener implements View.OnClickListener {
    final ShareClickListener3 shareListener;

    ShareFacebookListener(final ShareClickListener3 shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(final View v) {

        // Logs the key hashes of the package's signatures
        try {
            // If that package is not installed or the digest algorithm is unavailable, the
            // exception is ignored and sharing still goes ahead.
            final PackageInfo info = shareListener.adapter.context.getPackageManager()
                    .getPackageInfo(
                            "com.facebook.samples.loginhowto",
                            PackageManager.GET_SIGNATURES);
            for (final Signature signature : info.signatures) {
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (final PackageManager.NameNotFoundException e) {
        } catch (final NoSuchAlgorithmException e) {
        }

        // For example, a video post has shareVideo set by ShareClickListener3, so the video url is
        // posted. A link post has an empty shareVideo and posts shareLink instead.
        if (shareListener.adapter.wall.shareVideo != null
                && shareListener.adapter.wall.shareVideo.length() > 0) {
            shareListener.adapter.wall.loginAndPost(shareListener.adapter.wall.shareTitle, shareListener.adapter.wall.shareVideo,
                    shareListener.adapter.wall.shareCaption, shareListener.adapter.wall.shareImage);
        } else {
            shareListener.adapter.wall.loginAndPost(shareListener.adapter.wall.shareTitle, shareListener.adapter.wall.shareLink,
                    shareListener.adapter.wall.shareCaption, shareListener.adapter.wall.shareImage);
        }

        shareListener.adapter.wall.tooltip.remove();
        shareListener.adapter.wall.tooltip = null;
        shareListener.adapter.wall.blurLayout.setVisibility(View.GONE);
    }
}
