/*
 * Both a() and b() are empty; owner is stored but not read by this class.
 */
package com.dalvavel;

import com.d.a.l;

class TagImageCallback implements l {
	final TagImageClickListener owner;
	TagImageCallback(TagImageClickListener owner){
		this.owner = owner;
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
