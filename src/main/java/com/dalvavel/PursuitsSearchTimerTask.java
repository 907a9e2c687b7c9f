/*
 * Starts a PursuitSearchTask for an AutoCompleteTextView once the owner's text has at least two
 * characters and LinkUtils.jobCount is 0. It sets jobCount to 1, turns off showHints, cancels the
 * owner's earlier task, URL-encodes the text and starts the new task with the activity's location
 * strings.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

import java.util.TimerTask;

import module.common.task.BackgroundTask;

class PursuitsSearchTimerTask extends TimerTask
{
	final PursuitSearchWatcher owner;
	private final AutoCompleteTextView view;
	
	PursuitsSearchTimerTask(PursuitSearchWatcher owner, AutoCompleteTextView view)
	{
		this.owner = owner;
		this.view = view;
	}

	public void run()
	{
		if(owner.text.length() > 1)
		{
			if(module.common.config.LinkUtils.jobCount == 0)
			{
				module.common.config.LinkUtils.jobCount = 1;
				module.common.config.LinkUtils.showHints = false;

				if(owner.task != null)
				{
					if(owner.task != null)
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
				}
				
				owner.text = module.common.config.LinkUtils.encodeUrlParam(owner.text);
				owner.task = owner.activity.new PursuitSearchTask(owner.activity, owner.text, owner.activity.locationString, owner.activity.locationStringCopy, view);
				owner.task.execute(new String[0]);
			}
			else
			{
				// When the flag is already set, this run clears it so that the next run can
				// search, while short text changes nothing.
				module.common.config.LinkUtils.jobCount = 0;
			}
		}
	}
}
