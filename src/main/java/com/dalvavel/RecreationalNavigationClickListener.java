/*
 * Opens ActivityPersonalInfo2_Recreational from the owning activity on click, without finishing
 * the owner.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class RecreationalNavigationClickListener implements View.OnClickListener{
	
	final ActivityInternationalPersonalInfo owner;

	RecreationalNavigationClickListener(ActivityInternationalPersonalInfo owner) { 
	    this.owner = owner; 
	}
	
	@Override
	public void onClick(View v) {
		Intent recreational = new Intent(owner,
				ActivityPersonalInfo2_Recreational.class);
		owner.startActivity(recreational);

	}

}
