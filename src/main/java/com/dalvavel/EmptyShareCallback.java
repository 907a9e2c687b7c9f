/*
 * Implements the callback interface with four empty methods, so every call it receives has no
 * effect, whatever its arguments.
 */
package com.dalvavel;

import android.os.Bundle;

class EmptyShareCallback implements com.facebook.a.b.a_2 {

	final ActivityHome activity;

	EmptyShareCallback(ActivityHome activity) {
		this.activity = activity;
	}

	public void a(Bundle values) {
	}

	public void a() {

	}

	public void a(com.facebook.a.a_2 dialogError)
	{

	}

	public void a(com.facebook.a.d fault) {

	}
}
