/*
 * Delayed suggestion search for one AutoCompleteTextView, scheduled by PursuitsSearchWatcher. When
 * the watcher's text has at least two characters and LinkUtils.jobCount is 0, it sets jobCount to
 * 1 and turns off showHints. It then cancels the watcher's previous SearchSuggestTask, URL-encodes
 * the text and starts a new SearchSuggestTask for the view.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

import java.util.TimerTask;

import module.common.task.BackgroundTask;
import module.common.task.SearchSuggestTask;

class PursuitsSearchDelayTask extends TimerTask
{
	private final AutoCompleteTextView view;
	final PursuitsSearchWatcher watcher;
	
	PursuitsSearchDelayTask(PursuitsSearchWatcher watcher, AutoCompleteTextView view)
	{
		this.watcher = watcher;
		this.view = view;
	}

	public void run()
	{
		// The threshold is two characters, so typing a alone is skipped while ab searches.
		if(watcher.text.length() > 1)
		{
			if(module.common.config.LinkUtils.jobCount == 0)	
			{
				module.common.config.LinkUtils.showHints = false;
				module.common.config.LinkUtils.jobCount = 1;
				if(watcher.task != null)
				{
					if(watcher.task.getStatus() == BackgroundTask.TaskStatus.PENDING)
					{
						watcher.task.cancel(true);
					}
					else if(watcher.task.getStatus() == BackgroundTask.TaskStatus.RUNNING)
					{
						watcher.task.cancel(true);
					}
					else if(watcher.task.getStatus() == BackgroundTask.TaskStatus.FINISHED)
					{
						watcher.task.cancel(true);
					}
				}
				watcher.text = module.common.config.LinkUtils.encodeUrlParam(watcher.text);
				watcher.task = new SearchSuggestTask(watcher.pursuits, view, watcher.text);
				watcher.task.execute(new String[0]);
			}
		}
		else
		{
			// Short text clears jobCount, so a later longer entry can search again.
			module.common.config.LinkUtils.jobCount = 0;
		}
	}
}
