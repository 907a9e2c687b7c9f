/*
 * Hides seeMorePersonalLayout when personalText's laid-out line count is at most maxLines, for
 * example 3 lines against 4. It must run after layout, because getLayout() is null before then.
 */
package com.dalvavel;

import android.view.View;

class HideIfFewLinesPersonalRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	HideIfFewLinesPersonalRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}

	//hide the read more
	@Override
	public void run() {
		if (this.section.profile.personalText.getLayout().getLineCount() <= Integer.valueOf(this.section.profile.maxLines)) {
			this.section.profile.seeMorePersonalLayout.setVisibility(View.GONE);
		}
	}
}
