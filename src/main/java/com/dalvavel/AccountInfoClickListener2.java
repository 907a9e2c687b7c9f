/*
 * Opens the account info screen: each click builds an explicit Intent for ActivityAccountInfo and
 * starts it from the held personal info activity, which stays underneath.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

//------------------------------------------------------------------------
/// opens account info page
//------------------------------------------------------------------------
	class AccountInfoClickListener2 implements View.OnClickListener {
		
	AccountInfoClickListener2(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;
		
		@Override
		public void onClick(View v) 
		{
			
			Intent oldActivity=new Intent(activity,
					ActivityAccountInfo.class);
			activity.startActivity(oldActivity);
		}
	}
