/*
 * Hides seeMoreFavLayout when fitnessText's line count is at most maxLines, and tolerates a failed
 * read of that count.
 */
package com.dalvavel;

import android.view.View;

class HideIfFewLinesSafeRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	HideIfFewLinesSafeRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void run() {
		int count = 0;
		// If reading the layout throws, count stays 0, so the layout is hidden unless maxLines is
		// negative.
		try{
		count = this.section.profile.fitnessText.getLayout().getLineCount();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		if (count <= Integer.valueOf(this.section.profile.maxLines)) {
			this.section.profile.seeMoreFavLayout.setVisibility(View.GONE);
		}
	}
}
