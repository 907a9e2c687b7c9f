package module.profile3;

import android.os.Handler;
import android.view.View;

import module.category.SchoolItem;
import module.common.config.LinkUtils;

/**
 * Puts the chosen title into the search field and closes the suggestions.
 */
class JobTitleClickListener implements View.OnClickListener {
    final JobTitleAdapter adapter;
    private final int position;

    // this constructor enables you to pass in the relevant data
    // needed to perform the method call
    JobTitleClickListener(JobTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // and now you can perform the desired click method
        // and access the properties you set up in the constructor
    	LinkUtils.searchInProgress = true;
    	SchoolItem jobTitle = adapter.jobTitles.get(position);
		
		// Clears the text first, then sets the decoded title and moves the cursor to its end.
		adapter.searchView.setText("");
		adapter.searchView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobTitle.name)));
		adapter.searchView.setSelection(adapter.searchView.getText().length());
		Handler handler = new Handler();
		// searchInProgress stays true for 300 ms, then ResetFlagsRunnable clears it. Handler() uses the
		// current thread's looper.
		handler.postDelayed(new ResetFlagsRunnable(this), 300);
		adapter.searchView.post(new DismissSuggestionsRunnable(this));
    }
}
