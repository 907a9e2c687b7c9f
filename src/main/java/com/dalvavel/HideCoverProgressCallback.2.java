package com.dalvavel;

import android.view.View;

import com.d.a.l;

/**
 * Both callbacks hide the cover progress indicator, so it goes away whichever one is invoked.
 */
class HideCoverProgressCallback implements l {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideCoverProgressCallback(ActivityOtherProfile.ProfileDetailsTask holder) {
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
