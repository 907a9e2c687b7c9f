/*
 * Looks up the zip code in locationEdit. After any change that leaves exactly five trimmed
 * characters, it hides zipText, shows zipProgress and starts a ZipLookupTask with the code, those
 * two views, the field and saveText.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//	-------------------------------------------------------
/**Looks up the entered zip code once it has five characters
	 */
	class ZipCodeTextWatcher2 implements TextWatcher 
	{
		
	ZipCodeTextWatcher2(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;
		
		@Override
		public void afterTextChanged(Editable s) 
		{
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) 
		{
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) 
		{
			// Typing the fifth digit or deleting the sixth both start a lookup; four or six
			// characters start none.
			if(activity.locationEdit.getText().toString().trim().length()==5)
			{
				activity.zipText.setVisibility(View.GONE);
				activity.zipProgress.setVisibility(View.VISIBLE);
				new module.location.ZipLookupTask(activity,activity.locationEdit.getText()
						.toString(), activity.zipText, activity.zipProgress, activity.locationEdit,activity.saveText).execute();
			}
			
		}


	}
