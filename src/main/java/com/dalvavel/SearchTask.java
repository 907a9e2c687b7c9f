/*
 * Timer job for college search. For a query of two or more characters, it starts a
 * SchoolSearchTask only while LinkUtils.jobCount is 0, then sets it to 1; shorter queries close
 * collegeEdit's drop-down.
 */
package com.dalvavel;

import java.util.TimerTask;

import module.category.SchoolSearchTask;
import module.common.config.LinkUtils;

class SearchTask extends TimerTask
{
	final SearchTextWatcher2 watcher;
	private final String query;
	
	SearchTask(SearchTextWatcher2 parent, String query)
	{
		this.watcher = parent;
		this.query = query;
	}
	
	@Override
	public void run()
	{
		if (query.length() > 1)
		{
			if (LinkUtils.jobCount == 0)
			{
				LinkUtils.jobCount = 1;
				LinkUtils.showHints = false;
				
				new SchoolSearchTask(watcher.activity, query, watcher.activity.collegeEdit).execute(new String[0]);
			}
		}
		else
		{
			// run() executes on the timer's own thread, so closing the drop-down is posted to
			// collegeEdit's UI thread.
			watcher.activity.collegeEdit.post(new DismissDropDownRunnable2(this));
		}
	}
}
