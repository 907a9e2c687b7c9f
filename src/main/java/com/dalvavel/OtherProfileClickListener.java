/*
 * Opens ActivityOtherProfile for one fixed profile: every click sends the same "id" and "usertype"
 * extras, whatever has been entered in the form.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

//------------------------------------------------------------------------
/// goes to Other athlete profile
//------------------------------------------------------------------------
	class OtherProfileClickListener implements View.OnClickListener {
		
	OtherProfileClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;
		
		@Override
		public void onClick(View v) 
		{
			Intent intent=new Intent(activity,
					ActivityOtherProfile.class);
			intent.putExtra("id", "29205");
			intent.putExtra("usertype", "j");
			activity.startActivity(intent);
		}
	}
