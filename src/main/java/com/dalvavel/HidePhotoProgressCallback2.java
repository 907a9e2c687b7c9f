/*
 * Implements l by hiding holder.photoProgress, which lives on the task rather than the profile, in
 * both a and b.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.l;

class HidePhotoProgressCallback2 implements l {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HidePhotoProgressCallback2(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.photoProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.photoProgress.setVisibility(View.GONE);
    }
}
