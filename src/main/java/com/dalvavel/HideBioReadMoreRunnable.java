/*
 * Hides readMoreText when bioText lays out in no more lines than bioMaxLinesValue, parsed as an
 * integer; getLayout is null until the text is laid out.
 */
package com.dalvavel;

import android.view.View;

class HideBioReadMoreRunnable implements Runnable {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    HideBioReadMoreRunnable(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.profile.bioText.getLayout().getLineCount()
                <= Integer.valueOf(holder.profile.bioMaxLinesValue)) {
            holder.profile.readMoreText.setVisibility(View.GONE);
        }
    }
}
