/*
 * Hides seeMoreTraitsContainer when traitsText lays out in at most maxLinesValue lines, parsed
 * with Integer.valueOf; getLayout is null before layout, so run it afterwards.
 */
package com.dalvavel;

import android.view.View;

class HideTraitsSeeMoreRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideTraitsSeeMoreRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.profile.traitsText.getLayout().getLineCount()
                <= Integer.valueOf(holder.profile.maxLinesValue)) {
            holder.profile.seeMoreTraitsContainer.setVisibility(View.GONE);
        }
    }
}
