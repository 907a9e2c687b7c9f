/*
 * Runs the delayed suggestion search for the activity's pursuitsEdit field. With at least two
 * characters and jobCount at 0, it claims jobCount, turns off showHints, cancels the owner's
 * previous SearchSuggestTask, URL-encodes the text and starts a new SearchSuggestTask on
 * pursuitsEdit. There is no else branch, so short text leaves jobCount as it is.
 */
package com.dalvavel;

import java.util.TimerTask;

import module.common.task.BackgroundTask;
import module.common.task.SearchSuggestTask;

class PursuitsTextTimerTask extends TimerTask
{
	final PursuitsTextWatcher owner;
	
	PursuitsTextTimerTask(PursuitsTextWatcher owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		if(owner.text.length() > 1)
		{
			if(module.common.config.LinkUtils.jobCount == 0)	
			{
				module.common.config.LinkUtils.jobCount = 1;
				module.common.config.LinkUtils.showHints = false;
				if(owner.task != null) // cancel the previous task
				{
					if(owner.task.getStatus() == BackgroundTask.TaskStatus.PENDING)
					{
						owner.task.cancel(true);
					}
					else if(owner.task.getStatus() == BackgroundTask.TaskStatus.RUNNING)
					{
						owner.task.cancel(true);
					}
					else if(owner.task.getStatus() == BackgroundTask.TaskStatus.FINISHED)
					{
						owner.task.cancel(true);
					}
				}
				owner.text = module.common.config.LinkUtils.encodeUrlParam(owner.text);
				owner.task = new SearchSuggestTask(owner.pursuits, owner.pursuits.pursuitsEdit, owner.text);
				owner.task.execute(new String[0]);
			}
		}
	}
}
