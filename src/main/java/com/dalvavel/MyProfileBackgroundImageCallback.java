package com.dalvavel;

import com.d.a.l;

/**
 * Load callback of the header background image. No progress view is shown for it, so both
 * outcomes leave the screen as it is.
 */
class MyProfileBackgroundImageCallback implements l {
	final ActivityMyProfile.ProfileLoadTask section;

	MyProfileBackgroundImageCallback(ActivityMyProfile.ProfileLoadTask section) {
		this.section = section;
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}
}
