/*
 * Hides seeMorePersonalContainer when personalText lays out in at most maxLinesValue lines, parsed
 * with Integer.valueOf; getLayout is null before layout, so run it afterwards.
 */
package com.dalvavel;

import android.view.View;

class HidePersonalSeeMoreRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HidePersonalSeeMoreRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.profile.personalText.getLayout().getLineCount()
                <= Integer.valueOf(holder.profile.maxLinesValue)) {
            holder.profile.seeMorePersonalContainer.setVisibility(View.GONE);
        }
    }
}
