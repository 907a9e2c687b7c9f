package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;

/**
 * Reloads the recruiter list from searchEdit3's text on every edit, starting again at the first
 * page.
 */
class SearchTextWatcher7 implements TextWatcher {
	final ActivityMessageRecruiter recruiter;

	SearchTextWatcher7(ActivityMessageRecruiter recruiter) {
		this.recruiter = recruiter;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String search_text = recruiter.searchEdit3.getText().toString();
		// kept for the next pages, which the scroll listener loads with searchQuery
		recruiter.searchQuery = search_text;
		if (search_text.length() > 0) {
			recruiter.isLoadingMore = 1;
			// Resetting pageSize to 0 makes a new query start at the first page, not where
			// scrolling had reached.
			recruiter.pageSize = 0;
			// cancel any previous search before starting a new one
			if (recruiter.loadTask != null) {
				// All three statuses get the same a(true) call, so any existing loadTask receives
				// it.
				if (recruiter.loadTask.c() == BackgroundTask.TaskStatus.PENDING) {
					recruiter.loadTask.a(true);
				} else if (recruiter.loadTask.c() == BackgroundTask.TaskStatus.RUNNING) {
					recruiter.loadTask.a(true);
				} else if (recruiter.loadTask.c() == BackgroundTask.TaskStatus.FINISHED) {
					recruiter.loadTask.a(true);
				}
			}
			recruiter.loadTask = recruiter.new LoadRecruitersTask(
					recruiter,
					recruiter.accountId,
					recruiter.userId,
					recruiter.pageSize,
					LinkUtils.encodeUrlParam(search_text));
			recruiter.loadTask.c(new String[0]);
		} else {
			// Empty text still reloads, with isLoadingMore 0 and an empty encoded query; the
			// previous loadTask gets the a(true) call before it is replaced.
			if (recruiter.loadTask != null) {
				recruiter.loadTask.a(true);
			}
			recruiter.isLoadingMore = 0;
			recruiter.pageSize = 0;
			recruiter.loadTask = recruiter.new LoadRecruitersTask(
					recruiter,
					recruiter.accountId,
					recruiter.userId,
					recruiter.pageSize,
					LinkUtils.encodeUrlParam(search_text));
			recruiter.loadTask.c(new String[0]);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// keep the cursor at the end of the text
		recruiter.searchEdit3.setSelection(recruiter.searchEdit3.getText()
				.toString().length());
	}
}
