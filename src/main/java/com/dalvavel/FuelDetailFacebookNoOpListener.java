/*
 * Implements all four com.facebook.a.b.a_2 callbacks with empty bodies; the stored activity is
 * never read here.
 */
package com.dalvavel;

import android.os.Bundle;

class FuelDetailFacebookNoOpListener implements com.facebook.a.b.a_2 {

	final ActivityFuelDetail activity;

	FuelDetailFacebookNoOpListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void a(Bundle values) {}

	@Override
	public void a() {}

	@Override
	public void a(com.facebook.a.a_2 error) {}

	@Override
	public void a(com.facebook.a.d e) {}
}
