/*
 * Runs the delayed search for the competition field that PursuitsFilterWatcher schedules. Once the
 * text has at least two characters and LinkUtils.jobCount is 0, it sets jobCount to 1 and turns
 * off showHints. It then cancels any earlier PursuitSearchTask, URL-encodes the text and starts a
 * new PursuitSearchTask with the activity's location strings and competeEdit. Shorter text resets
 * jobCount to 0.
 */
package com.dalvavel;

import java.util.TimerTask;

import module.common.task.BackgroundTask;

class PursuitsFilterTimerTask extends TimerTask
{
	final PursuitsFilterWatcher owner;
	
	PursuitsFilterTimerTask(PursuitsFilterWatcher owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		if(owner.text.length() > 1)
		{
			// While jobCount is not 0, this run starts nothing and leaves the flag unchanged.
			if(module.common.config.LinkUtils.jobCount == 0)
			{
				module.common.config.LinkUtils.jobCount = 1;
				module.common.config.LinkUtils.showHints = false;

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
				owner.text = module.common.config.LinkUtils.encodeUrlParam(owner.text);
				owner.task = owner.pursuits.new PursuitSearchTask(owner.pursuits, owner.text, owner.pursuits.locationString, owner.pursuits.locationStringCopy, owner.pursuits.competeEdit);
				owner.task.execute(new String[0]);
			}
		}
		else
		{
			module.common.config.LinkUtils.jobCount = 0;
		}
	}
}
