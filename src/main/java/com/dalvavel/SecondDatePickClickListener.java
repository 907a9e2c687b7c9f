/*
 * Marks the year as the field to fill (selectedIndex 1), calls setTodayDate, then asks the owner
 * to show dialog 1000.
 */
package com.dalvavel;

import android.view.View;

class SecondDatePickClickListener implements
View.OnClickListener {

	final ActivityInternationalPersonalInfo owner;

	SecondDatePickClickListener(ActivityInternationalPersonalInfo owner) { 
	    this.owner = owner; 
	}

	@Override
	public void onClick(View v) {
		owner.selectedIndex = 1;
		owner.setTodayDate();
		owner.showDialog(1000);
		
	}


}
