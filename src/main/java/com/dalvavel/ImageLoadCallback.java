/*
 * Both a() and b() are empty, so nothing happens either way; owner is stored but never read here.
 */
package com.dalvavel;

import com.d.a.l;

class ImageLoadCallback implements l {
	final ImageLoadClickListener owner;
	ImageLoadCallback(ImageLoadClickListener owner){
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
