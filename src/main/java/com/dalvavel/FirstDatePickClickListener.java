/*
 * Marks the month as the field to fill (selectedIndex 0), calls setTodayDate, then asks the owner
 * to show dialog 999.
 */
package com.dalvavel;

import android.view.View;

class FirstDatePickClickListener implements
View.OnClickListener {

	final ActivityInternationalPersonalInfo owner;

	FirstDatePickClickListener(ActivityInternationalPersonalInfo owner) { 
	    this.owner = owner; 
	}

	@Override
	public void onClick(View v) {
		owner.selectedIndex = 0;
		owner.setTodayDate();
		owner.showDialog(999);
		
	}


}
