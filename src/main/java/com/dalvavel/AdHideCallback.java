/*
 * Hides the comments screen's header progress bar from either callback method, a or b, so the
 * spinner goes away whichever one the caller invokes.
 */
package com.dalvavel;

import android.view.View;

class AdHideCallback implements com.d.a.l {

	final ActivityAllComments.CommentsLoadTask adapter;

	AdHideCallback(final ActivityAllComments.CommentsLoadTask adapter) {

		this.adapter = adapter;
	}

	@Override
	public void a() {
		
		adapter.activity.headerProgress.setVisibility(View.GONE);
	}

	@Override
	public void b() {
		
		adapter.activity.headerProgress.setVisibility(View.GONE);
	}
}
