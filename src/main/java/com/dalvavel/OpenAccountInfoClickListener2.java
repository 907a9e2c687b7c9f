/*
 * Opens ActivityAccountInfo from ActivityPersonalInfo when its view is clicked, passing no extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenAccountInfoClickListener2 implements View.OnClickListener {
		OpenAccountInfoClickListener2(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void onClick(View v) {
			final Intent intent = new Intent(activity,
					ActivityAccountInfo.class);
			activity.startActivity(intent);
			
		}


    }
