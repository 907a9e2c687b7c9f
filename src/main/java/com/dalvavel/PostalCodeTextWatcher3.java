/*
 * Triggers a ZIP lookup as the user types into locationInput. It uses the alternate status text
 * and progress views and passes saveText along.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import module.location.ZipLookupTask;

class PostalCodeTextWatcher3 implements TextWatcher{
	
	final ActivityInternationalPersonalInfo owner;

	PostalCodeTextWatcher3(ActivityInternationalPersonalInfo owner) { 
	    this.owner = owner; 
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Checks the field's trimmed text, not s. "12345" or " 12345 " starts a lookup, while
		// "1234" and "123456" do not. Every edit that leaves exactly five characters starts
		// another one.
		if (owner.locationInput.getText().toString().trim().length() == 5) {
			owner.zipAltText.setVisibility(View.GONE);
			owner.zipProgressAlt.setVisibility(View.VISIBLE);
			new ZipLookupTask(owner, owner.locationInput
					.getText().toString(), owner.zipAltText,
					owner.zipProgressAlt, owner.locationInput, owner.saveText).executeTask(new String[] {}); 
		}
	}

}
