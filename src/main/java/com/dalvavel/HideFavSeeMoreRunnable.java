/*
 * Hides seeMoreFavContainer when fitnessText spans no more lines than maxLinesValue.
 */
package com.dalvavel;

import android.view.View;

class HideFavSeeMoreRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideFavSeeMoreRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int lineCount = 0;
        try {
            lineCount = holder.profile.fitnessText.getLayout().getLineCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If reading the layout threw, lineCount stays 0, which passes any non-negative limit, so
        // the container is hidden.
        if (lineCount <= Integer.valueOf(holder.profile.maxLinesValue)) {
            holder.profile.seeMoreFavContainer.setVisibility(View.GONE);
        }
    }
}
