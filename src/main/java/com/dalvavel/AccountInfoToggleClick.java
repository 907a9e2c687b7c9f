/*
 * Click handler that hides the owning account screen's password row and shows its password edit
 * row in its place.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoToggleClick implements View.OnClickListener {
	AccountInfoToggleClick(ActivityAccountInfo info) {
		this.owner = info;
	}
	@Override
	public void onClick(View v) {
		owner.passwordRow.setVisibility(View.GONE);
		owner.passwordEditRow.setVisibility(View.VISIBLE);
	}

	final ActivityAccountInfo owner;
}
