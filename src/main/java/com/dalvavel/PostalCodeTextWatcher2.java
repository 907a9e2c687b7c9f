/*
 * Formats the Canada postal code field and looks it up. A space is appended once three characters
 * are typed, and when the trimmed text reaches seven characters, zipCanadaText is hidden,
 * zipCanadaProgress is shown and a LocationLookupTask starts. For example, "A1B" becomes "A1B "
 * and then "A1B 2C3".
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//	-------------------------------------------------------
/**Formats the postal code and looks it up once it is complete
	 */
	class PostalCodeTextWatcher2 implements TextWatcher 
	{
		
	PostalCodeTextWatcher2(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;

	/**
	 * Set in beforeTextChanged when an edit removes more than it adds and read in
	 * afterTextChanged, so backspacing over the space does not re-add it.
	 */
	private boolean deleting;
		
		@Override
		public void afterTextChanged(Editable s) {
			if(!deleting && activity.canadaLocationEdit.getText().toString().length()==3)
			{
				activity.canadaLocationEdit.append(" ");
			}
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) 
		{
			deleting = after < count;
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) 
		{
			if(activity.canadaLocationEdit.getText().toString().trim().length()==7)
			{
				activity.zipCanadaText.setVisibility(View.GONE);
				activity.zipCanadaProgress.setVisibility(View.VISIBLE);
				new module.location.LocationLookupTask(activity,activity.canadaLocationEdit.getText()
						.toString(), activity.zipCanadaText, activity.zipCanadaProgress, activity.canadaLocationEdit,activity.saveText).execute();
			}
			
		}


	}
