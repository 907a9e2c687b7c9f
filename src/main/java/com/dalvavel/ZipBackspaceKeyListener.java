/*
 * Clears the US zip result text when a delete key is released while the zip field is empty.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.View;

class ZipBackspaceKeyListener implements View.OnKeyListener {
		ZipBackspaceKeyListener(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_UP)
			{
                if (activity.locationEdit.getText().toString().length() == 0)
                {
                	activity.zipText.setText("");
                }
            }
		    // Returning false lets the field still handle the delete key itself.
		    return false;
		}       
	}
