/*
 * Opens ActivityTerms on each click, passing the extra "type" with the value "terms".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

//------------------------------------------------------------------------
/// goes to terms page
//------------------------------------------------------------------------
	class TermsClickListener2 implements View.OnClickListener {
		
	TermsClickListener2(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;
		
		@Override
		public void onClick(View v) 
		{
			Intent intent=new Intent(activity,
					ActivityTerms.class);
			intent.putExtra("type","terms");
			activity.startActivity(intent);
		}
	}
