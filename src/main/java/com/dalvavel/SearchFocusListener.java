/*
 * When the full member screen's location field loses focus, hides the zip text. If the field holds
 * text, it shows a progress view and starts a ZipLookupTask with that text.
 */
package com.dalvavel;

import android.view.View;

import module.location.ZipLookupTask;

class SearchFocusListener implements View.OnFocusChangeListener {
	
	final ActivityFullMember member;

	SearchFocusListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus){
			member.zipText.setVisibility(View.GONE);
			// An empty field only hides zipText, and no lookup runs.
			if(!member.locationField.getText().toString().equals(""))
			{
				member.zipProgress.setVisibility(View.VISIBLE);
				new ZipLookupTask(member, member.locationField.getText().toString(), member.zipText, member.zipProgress, member.locationField, null).executeTask(new String[0]);
			}				
		}		
	}
}
