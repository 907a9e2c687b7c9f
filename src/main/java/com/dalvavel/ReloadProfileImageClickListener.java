/*
 * On click, hides topLayout, shows profileLayout4, and hands profileData.largeImageUrl, the
 * placeholder drawable and expandedImage to the ab.a chain with a ReloadProfileImageCallback.
 * Unlike the tag-driven listeners, it swaps the layouts before that chain and leaves the keyboard
 * alone.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.ab;

class ReloadProfileImageClickListener implements View.OnClickListener {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    ReloadProfileImageClickListener(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.profile.topLayout.setVisibility(View.GONE);
        holder.profile.profileLayout4.setVisibility(View.VISIBLE);

        // Uses profileData.largeImageUrl, not a view tag, so no emptiness check is made here.
        ab.a(holder.context)
                .a(holder.profile.profileData.largeImageUrl)
                .a(holder.profile.placeholderDrawable)
                .a(holder.profile.expandedImage, new ReloadProfileImageCallback(this));
    }
}
