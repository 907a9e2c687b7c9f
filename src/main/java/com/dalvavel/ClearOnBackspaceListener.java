/*
 * Clears zipCanadaText when the delete key is released and the Canada location field is already
 * empty. Returning false leaves the key event to the view's own handling, so the deletion itself
 * still takes place.
 */
package com.dalvavel;

import android.view.KeyEvent;
import android.view.View;

//	-----------------------------------------------
/**This class is called while backspace key pressed in edit fields
 *--------------------------------------------- **/
class ClearOnBackspaceListener implements View.OnKeyListener 
{
    final ActivityPersonalInfo_Recreational activity;

    ClearOnBackspaceListener(ActivityPersonalInfo_Recreational activity) {
        this.activity = activity;
    }

    @Override
	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
        if (keyCode == KeyEvent.KEYCODE_DEL
				&& event.getAction() == KeyEvent.ACTION_UP) 
		{
        	if(activity.canadaLocationEdit.getText().toString().length()==0)
        	{
        		activity.zipCanadaText.setText("");
        	}
		}

		return false;
	}
}
