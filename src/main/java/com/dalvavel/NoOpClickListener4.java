/*
 * Click listener whose onClick is empty, so clicks on its view do nothing.
 */
package com.dalvavel;

import android.view.View;

class NoOpClickListener4 implements View.OnClickListener {
	final ActivityHome activity;

	NoOpClickListener4(ActivityHome activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

	}
}
