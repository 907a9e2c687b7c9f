/*
 * Implements l by hiding profile.coverProgress in both a and b, so the cover progress view goes
 * away whichever one is called.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.l;

class HideCoverProgressCallback2 implements l {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideCoverProgressCallback2(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.profile.coverProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.profile.coverProgress.setVisibility(View.GONE);
    }
}
