/*
 * Opens ActivityOtherProfile when its view is clicked, passing a fixed string id and a usertype
 * extra of "j".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenOtherProfileClickListener2 implements View.OnClickListener {
		OpenOtherProfileClickListener2(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void onClick(View v) {
			final Intent intent = new Intent(activity,
					ActivityOtherProfile.class);
            // Both extras are constants, so every click opens the same profile.
            intent.putExtra("id", "29205");
            intent.putExtra("usertype", "j");
			activity.startActivity(intent);
			
		}


    }
