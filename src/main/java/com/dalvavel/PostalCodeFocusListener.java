/*
 * Starts a ZIP lookup when zipCodeInput loses focus while it holds text; gaining focus does
 * nothing.
 */
package com.dalvavel;

import android.view.View;

import module.location.ZipLookupTask;

class PostalCodeFocusListener implements View.OnFocusChangeListener{
	
	final ActivityInternationalPersonalInfo owner;

	PostalCodeFocusListener(ActivityInternationalPersonalInfo owner) { 
	    this.owner = owner; 
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		if(!hasFocus){
			owner.zipText.setVisibility(View.GONE);
			// An empty field only hides zipText. Otherwise the progress view is shown, and the
			// task receives the text, both status views, the input and saveText.
			if (!owner.zipCodeInput.getText().toString().equals("")) {
				owner.zipProgress.setVisibility(View.VISIBLE);
				new ZipLookupTask(owner, owner.zipCodeInput.getText()
						.toString(), owner.zipText, owner.zipProgress,
						owner.zipCodeInput, owner.saveText).executeTask(new String[] {}); 
			}
		}

	}

}
