/*
 * Starts a zip lookup as the US zip field is typed into. Once the trimmed text is five characters,
 * the result text is hidden and the progress view shown. A ZipLookupTask then gets the URL-encoded
 * zip, both views, the field and saveText.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import module.common.config.LinkUtils;
import module.location.ZipLookupTask;

class ZipCodeTextWatcher implements TextWatcher {
		ZipCodeTextWatcher(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void afterTextChanged(Editable s) {


		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
		        int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
		        int count) {
        	// Any change that leaves exactly five trimmed characters starts a new lookup, for
        	// example retyping the last digit. Longer text starts none.
        	if (activity.locationEdit.getText().toString()
                    .trim().length() == 5)
                {
                	activity.zipText
                            .setVisibility(View.GONE);
                	activity.zipProgress
                            .setVisibility(View.VISIBLE);
                	new ZipLookupTask(activity, LinkUtils.encodeUrlParam(activity.locationEdit
                            .getText().toString()), activity.zipText,
                            activity.zipProgress, activity.locationEdit, 
                            activity.saveText).execute(new String[0]);
                }

		}
	}
