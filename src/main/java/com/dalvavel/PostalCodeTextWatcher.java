/*
 * Formats Canadian postal codes as they are typed and starts a lookup when one is complete.
 * beforeTextChanged records whether an edit removes characters. afterTextChanged uses that to
 * insert a space after the third character only while typing forward. onTextChanged starts a
 * LocationLookupTask once the trimmed text is seven characters: three, a space, and three more.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import module.location.LocationLookupTask;

class PostalCodeTextWatcher implements TextWatcher {
		PostalCodeTextWatcher(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		/**
		 * True when the last edit removed more characters than it added. This keeps a deletion
		 * back to three characters from adding the space again.
		 */
		private boolean deleting;
        @Override
        public void afterTextChanged(Editable s) {
        	if (activity.canadaLocationEdit.getText().toString().length() == 3 && !deleting)
			{
        		// append changes the text and calls this watcher again. The length is then 4, so
        		// no second space is added.
        		activity.canadaLocationEdit.append(" ");
			}

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        	deleting = count > after;

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        	// Any change that leaves exactly seven trimmed characters starts a new lookup, for
        	// example retyping the last character.
        	if (activity.canadaLocationEdit.getText().toString()
                    .trim().length() == 7)
                {
                	activity.zipCanadaText
                            .setVisibility(View.GONE);
                	activity.zipCanadaProgress
                            .setVisibility(View.VISIBLE);
                	// The result text is hidden and the progress view shown. Both views, the field
                	// and saveText are passed to the task.
                	new LocationLookupTask(activity, activity.canadaLocationEdit
                            .getText().toString(), activity.zipCanadaText,
                            activity.zipCanadaProgress, activity.canadaLocationEdit, 
                            activity.saveText).execute(new String[0]);
                }

        }
	}
