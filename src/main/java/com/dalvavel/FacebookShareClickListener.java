/*
 * Shares the current post to Facebook from the share tooltip. It first logs the Base64 SHA key
 * hashes of a fixed sample package's signatures. It then calls home.loginAndShare with the share
 * fields that ShareClickListener4 placed on the adapter, and finally closes the tooltip and hides
 * the blur layer.
 */
package com.dalvavel;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class FacebookShareClickListener implements View.OnClickListener {
    final ShareClickListener4 parent;
 
    FacebookShareClickListener(ShareClickListener4 listener) {
        this.parent = listener;
    }
 
    @Override
    public void onClick(View v) {
        // Logs the signing key hashes of the Facebook sample package
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; if the package is not installed, the
            // exception is ignored and sharing still goes on.
            for (Signature signature : this.parent.holder.context.getPackageManager().getPackageInfo("com.facebook.samples.loginhowto", 64).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e2) {
        }
        // A non-empty video URL is sent in place of shareLink.
        if (this.parent.holder.shareVideoUrl == null || this.parent.holder.shareVideoUrl.length() <= 0) {
            this.parent.holder.home.loginAndShare(this.parent.holder.shareTitle, this.parent.holder.shareLink, this.parent.holder.shareDescription, this.parent.holder.shareImage);
        } else {
            this.parent.holder.home.loginAndShare(this.parent.holder.shareTitle, this.parent.holder.shareVideoUrl, this.parent.holder.shareDescription, this.parent.holder.shareImage);
        }
        this.parent.holder.home.toolTipController.remove();
        this.parent.holder.home.toolTipController = null;
        this.parent.holder.home.blurLayout.setVisibility(8);
    }
}
