/*
 * Clears zipText when releasing the delete key leaves locationEdit empty, so the two fields stay
 * in step.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener implements View.OnKeyListener
{
	final ActivityPersonalInfo_Recreational activity;

	BackspaceKeyListener(ActivityPersonalInfo_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP)
		{

			if (activity.locationEdit.getText().toString().length() == 0)
			{
				activity.zipText.setText("");
			}
		}

		// Returning false lets the delete key still reach the view's normal handling.
		return false;
	}
}
