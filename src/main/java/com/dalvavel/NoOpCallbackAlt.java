/*
 * A callback whose a() and b() do nothing at all; the stored section is never used in this class.
 */
package com.dalvavel;

import com.d.a.l;

class NoOpCallbackAlt implements l {
	final ActivityMyProfile.ProfileLoadTask section;
	NoOpCallbackAlt(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void a() {
		// Do nothing.
	}


	@Override
	public void b() {
		// Do nothing.
	}
}
