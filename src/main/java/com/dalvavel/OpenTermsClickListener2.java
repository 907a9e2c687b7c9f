/*
 * Opens ActivityTerms when its view is clicked, with a "type" extra of "terms".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenTermsClickListener2 implements View.OnClickListener {
		OpenTermsClickListener2(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void onClick(View v) {
			final Intent intent = new Intent(activity,
					ActivityTerms.class);
			intent.putExtra("type", "terms");
			activity.startActivity(intent);
			
		}

	}
