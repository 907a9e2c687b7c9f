/*
 * Removes one past-job row from the recreational form. It detaches the row's layout from its
 * parent and drops the row's job-title and company fields from the activity's pastJobEdits and
 * pastCompanyEdits lists.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

class RemoveRowClickListener implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	private final LinearLayout layout;
	private final AutoCompleteTextView suggestionView;
	private final EditText textInput;
	
	RemoveRowClickListener(ActivityPersonalInfo_Recreational activity, LinearLayout layout, AutoCompleteTextView suggestionView, EditText textInput) {
		this.activity = activity;
		this.layout = layout;
		this.suggestionView = suggestionView;
		this.textInput = textInput;
	}
	/**
	 * The row's parent must be a LinearLayout and still attached when this runs.
	 */
	@Override
	public void onClick(View v) {
		((LinearLayout)layout.getParent()).removeView(this.layout);
		activity.pastJobEdits.remove(suggestionView);
		activity.pastCompanyEdits.remove(textInput);
	}
}
