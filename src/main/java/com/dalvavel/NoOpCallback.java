/*
 * Both a() and b() are empty, so this callback changes nothing; section is kept but not read.
 */
package com.dalvavel;

import com.d.a.l;

class NoOpCallback implements l {
	final ActivityMyProfile.ProfileLoadTask section;
	NoOpCallback(ActivityMyProfile.ProfileLoadTask section){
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
