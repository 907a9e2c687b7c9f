/*
 * Adds one more past job row to the personal info form on each click. It inflates a row layout,
 * registers the row's job title and company fields in the activity's lists, wires up the search
 * and close handlers, and appends the row to parentLayout.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

//---------------------------------------------------------------------------------
///a job listing field is added
//	---------------------------------------------------------------------------------
	class AddPastJobClickListener2 implements View.OnClickListener 
	{
		AddPastJobClickListener2(ActivityPersonalInfo_Recreational activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo_Recreational activity;

		@Override
		public void onClick(View v) 
		{
			

			LinearLayout ll = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.personal_info_add_more, null);
			// The row, title, company and close views all take the same nextId. It is raised by
			// one only after the row is added, so the next row gets a new value.
			ll.setId(activity.nextId);
			AutoCompleteTextView jobTitle=(AutoCompleteTextView)
					ll.findViewById(R.id.edt_past_job_title_personal);
			jobTitle.setId(activity.nextId);
			// Rows are appended to pastJobEdits and pastCompanyEdits together, so index i in both
			// lists refers to the same row when the submit and next handlers read them.
			activity.pastJobEdits.add(jobTitle);
			EditText company=(EditText)ll.findViewById(R.id.edt_past_company_personal);
			company.setId(activity.nextId);
			activity.pastCompanyEdits.add(company);
			TextView close=(TextView) ll.findViewById(R.id.tv_close);
			close.setId(activity.nextId);
			close.setVisibility(View.VISIBLE);
			
			jobTitle.addTextChangedListener(new JobTitleSearchWatcher(this,jobTitle));
			close.setOnClickListener(new RemoveFieldClickListener(this,ll,
					jobTitle,company));
			activity.parentLayout.addView(ll);
			activity.nextId++;
			
		}
	}
