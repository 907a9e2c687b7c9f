/*
 * Removes one added past-job row. It detaches the row's layout from its parent and drops the row's
 * job-title and company fields from the activity's pastJobEdits and pastCompanyEdits lists, which
 * it reaches through AddPastJobClickListener2.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

class RemoveFieldClickListener implements View.OnClickListener {
	private final EditText textInput;
	private final LinearLayout layout;
	private final AutoCompleteTextView suggestionView;
	final AddPastJobClickListener2 owner;
	
	RemoveFieldClickListener(AddPastJobClickListener2 owner, LinearLayout layout, AutoCompleteTextView suggestionView, EditText textInput) {
		this.owner = owner;
		this.layout = layout;
		this.suggestionView = suggestionView;
		this.textInput = textInput;
	}
	
	@Override
	public void onClick(View v) {
		((LinearLayout)layout.getParent()).removeView(this.layout);
		// The widgets are matched by identity, so only this row's entries are removed, even when
		// other rows hold the same text.
		owner.activity.pastJobEdits.remove(suggestionView);
		owner.activity.pastCompanyEdits.remove(textInput);
	}
}
