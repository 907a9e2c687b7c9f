/*
 * Hides seeMoreActivityContainer when activityText's laid-out line count is at most maxLinesValue,
 * parsed with Integer.valueOf; getLayout is null before layout, so this must run afterwards.
 */
package com.dalvavel;

import android.view.View;

class HideActivitySeeMoreRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideActivitySeeMoreRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.profile.activityText.getLayout().getLineCount()
                <= Integer.valueOf(holder.profile.maxLinesValue)) {
            holder.profile.seeMoreActivityContainer.setVisibility(View.GONE);
        }
    }
}
