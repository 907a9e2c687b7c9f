/*
 * Asks the activity to show its managed dialog with id 999 through Activity.showDialog.
 */
package com.dalvavel;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete1 activity;

		ShowDialogClickListener(ActivityCurrentAthelete1 athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			activity.showDialog(999);
		}
		
	}
