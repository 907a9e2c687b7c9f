/*
 * Sizes backgroundImage to the measured width and height of lastLayout just before drawing, and
 * saves the width in profile.targetWidth for other code to read.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class ResizeToMatchPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    ResizeToMatchPreDrawListener(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-time resize; setLayoutParams asks for a new
        // layout, which would otherwise call this again on each pass.
        holder.profile.lastLayout.getViewTreeObserver().removeOnPreDrawListener(this);

        int v = holder.profile.lastLayout.getMeasuredHeight();
        holder.profile.targetWidth = holder.profile.lastLayout.getMeasuredWidth();

        holder.profile.backgroundImage.getLayoutParams().height = v;
        holder.profile.backgroundImage.getLayoutParams().width = holder.profile.targetWidth;

        // Same params object as above; setLayoutParams is the call that makes the view lay out
        // with the new size.
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) holder.profile.backgroundImage.getLayoutParams();
        lp.width = holder.profile.targetWidth;
        lp.height = v;

        holder.profile.backgroundImage.setLayoutParams(lp);

        // Returning true lets the current frame draw.
        return true;
    }
}
