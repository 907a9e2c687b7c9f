/*
 * Hides seeMoreTraitsLayout when traitsText's line count does not exceed maxLines. getLayout() is
 * null until the text is laid out, so this must run afterwards.
 */
package com.dalvavel;

import android.view.View;

class HideIfFewLinesTraitsRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	HideIfFewLinesTraitsRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}

	//hide the read more
	@Override
	public void run() {
		if (section.profile.traitsText.getLayout().getLineCount() <= Integer.valueOf(section.profile.maxLines)) {
			section.profile.seeMoreTraitsLayout.setVisibility(View.GONE);
		}
	}
}
