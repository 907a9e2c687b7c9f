/*
 * Hides the profile's aboutProgress view from both a() and b(), so the indicator disappears
 * whichever of the two is called.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.l;

class HideBackgroundProgressCallback implements l {
	final ActivityMyProfile.ProfileLoadTask section;
	HideBackgroundProgressCallback(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void a() {
		section.profile.aboutProgress.setVisibility(View.GONE);
	}


	@Override
	public void b() {
		section.profile.aboutProgress.setVisibility(View.GONE);
	}
}
