package com.dalvavel;

import module.common.config.LinkUtils;

/**
 * Starts a ProfileLoadTask only while LinkUtils.isSyncing is true. Any exception is ignored.
 */
class PollingRunnable implements Runnable
{
	final PollingTimerTask owner;
	
	PollingRunnable(PollingTimerTask owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
        try
		{
			if(LinkUtils.isSyncing)
			{
				owner.activity.new ProfileLoadTask(owner.activity, owner.activity.accountId).execute(new String[0]);
			}
		}
		catch(Exception e) { }
	}
}
