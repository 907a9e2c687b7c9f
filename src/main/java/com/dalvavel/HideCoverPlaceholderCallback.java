/*
 * Hides the task's own photoProgress view, not one on the activity, from both a() and b(), so
 * either call removes it.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.l;

class HideCoverPlaceholderCallback implements l {
	final ActivityMyProfile.ProfileLoadTask section;
	HideCoverPlaceholderCallback(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void a() {
		section.photoProgress.setVisibility(View.GONE);
	}


	@Override
	public void b() {
		section.photoProgress.setVisibility(View.GONE);

	}
}
