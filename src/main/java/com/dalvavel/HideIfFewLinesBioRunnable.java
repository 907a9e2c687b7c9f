package com.dalvavel;

import android.view.View;

class HideIfFewLinesBioRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	HideIfFewLinesBioRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}

	/** hide the read more tap text view when the text fits */
	@Override
	public void run() {

		int maxLines = Integer.valueOf(section.profile.bioMaxLines);

		if (section.profile.bioText.getLayout().getLineCount() <= maxLines) {
			section.profile.readMoreText.setVisibility(View.GONE);
		}
	}
}
