/*
 * Hides seeMoreProfLayout when professionalText fits within maxLines: 5 lines against a limit of 5
 * still hides it, and 6 keeps it. getLayout() must be non-null, so this runs only after layout.
 */
package com.dalvavel;

import android.view.View;

class HideIfFewLinesRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	HideIfFewLinesRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}

	//hide the read more
	@Override
	public void run() {
        if (this.section.profile.professionalText.getLayout().getLineCount() <= Integer.valueOf(this.section.profile.maxLines)) {
			this.section.profile.seeMoreProfLayout.setVisibility(View.GONE);
        }
	}
}
