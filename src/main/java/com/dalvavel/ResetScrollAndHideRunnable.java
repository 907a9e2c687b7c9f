/*
 * Hides loadingFrame and resets the profile's scrollView to offset (0, 0), so both axes return to
 * the start.
 */
package com.dalvavel;

import android.view.View;

class ResetScrollAndHideRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    ResetScrollAndHideRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.profile.scrollView.scrollTo(0, 0);
        holder.profile.loadingFrame.setVisibility(View.GONE);
    }
}
