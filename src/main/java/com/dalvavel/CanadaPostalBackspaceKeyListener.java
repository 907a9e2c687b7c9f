/*
 * Clears the Canadian postal result text when a delete key is released while the Canadian postal
 * field is empty.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.View;

class CanadaPostalBackspaceKeyListener implements View.OnKeyListener {
		CanadaPostalBackspaceKeyListener(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Acts only on ACTION_UP, so one press and release of delete runs the check once.
			if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_UP)
			{
                if (activity.canadaLocationEdit.getText().toString().length() == 0)
                {
                	activity.zipCanadaText
                            .setText("");
                }
            }
		    // Returning false lets the field still handle the key itself.
		    return false;
		}       
	}
