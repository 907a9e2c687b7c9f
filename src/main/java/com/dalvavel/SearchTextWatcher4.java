/*
 * Watches the search box and turns edits into searches. When more than one character is present, a
 * SearchDelayedRunnable is posted to run the search. Shorter text resets pendingCount, hides the
 * progress bar, cancels any existing search task and clears the list. Each text change also moves
 * the cursor to the end.
 */
package com.dalvavel;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import module.common.task.BackgroundTask;

class SearchTextWatcher4 implements TextWatcher{
	
	final SearchCategoryActivity activity;

	SearchTextWatcher4(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text1 = activity.searchEdit4.getText().toString();
		
		final Handler handler = new Handler();
		// Searches need at least two characters: "ab" schedules one, while "a" or an empty box
		// clears the results.
		if(text1.length()>1){
			// With a delay of 0, the search runs on this thread's next message-queue pass, after
			// afterTextChanged returns.
			handler.postDelayed(new SearchDelayedRunnable(this, text1), 0);
		}
		else {
			// pendingCount returns to 0. SearchDelayedRunnable increments it before each search,
			// so the next search uses 1.
			activity.pendingCount=0;
			activity.progressBar.setVisibility(View.GONE);
			if(activity.searchTask!=null){
		    	if (activity.searchTask.getStatus() == BackgroundTask.TaskStatus.PENDING)
		    		activity.searchTask.cancel(true);
		        else if (activity.searchTask.getStatus() == BackgroundTask.TaskStatus.RUNNING)
		        	activity.searchTask.cancel(true);
		        else if (activity.searchTask.getStatus() == BackgroundTask.TaskStatus.FINISHED)
		        	activity.searchTask.cancel(true);
		    }
			activity.resultList.setAdapter(null);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This keeps the cursor at the end of the text after every change.
		activity.searchEdit4.setSelection(activity.searchEdit4.getText().toString().length());
		
	}
}
