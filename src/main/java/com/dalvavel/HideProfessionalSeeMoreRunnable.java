/*
 * Hides seeMoreProfContainer when professionalText lays out in at most maxLinesValue lines, parsed
 * with Integer.valueOf; getLayout is null before layout, so run it afterwards.
 */
package com.dalvavel;

import android.view.View;

class HideProfessionalSeeMoreRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideProfessionalSeeMoreRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.profile.professionalText.getLayout().getLineCount()
                <= Integer.valueOf(holder.profile.maxLinesValue)) {
            holder.profile.seeMoreProfContainer.setVisibility(View.GONE);
        }
    }
}
