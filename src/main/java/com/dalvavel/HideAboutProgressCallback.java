/*
 * Implements l by hiding profile.aboutProgress in both a and b, so whichever of the two is called,
 * the progress view goes away.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.l;

class HideAboutProgressCallback implements l {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideAboutProgressCallback(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.profile.aboutProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.profile.aboutProgress.setVisibility(View.GONE);
    }
}
