package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;

	//	-------------------------------------------------------
	/**Searches job titles while the user types in the job title field
		 */
		class JobTitleSearchWatcher implements TextWatcher 
		{
			
		JobTitleSearchWatcher(AddPastJobClickListener2 owner,
				AutoCompleteTextView view) {
			this.owner = owner;
			this.view = view;
		}

		final AddPastJobClickListener2 owner;
		private final AutoCompleteTextView view;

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
				
				// A search starts only at two or more characters and while LinkUtils.searchInProgress is
				// false; setting it true blocks more searches until it is set back.
				if(s.length()>=2&&!LinkUtils.searchInProgress)//search call
				{
					LinkUtils.searchInProgress=true;
					LinkUtils.allowNotifications=false;
					String param=view.getText().toString();
					param=LinkUtils.encodeUrlParam(param);
					new module.profile3.JobTitleSearchTask(owner.activity, view, param).
					execute();
				}
				else
				{
					
					// Otherwise the suggestion list is closed, posted so it runs after this text
					// change.
					view.post(new DismissDropDownRunnable3(this,view));
				}
			}


		}
