/*
 * Runs on the UI thread for queries under two characters: it closes collegeEdit's drop-down and
 * sets showHints back to true.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class DismissDropDownRunnable2 implements Runnable
{
	final SearchTask task;
	
	DismissDropDownRunnable2(SearchTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{		
		task.watcher.activity.collegeEdit.dismissDropDown();
		LinkUtils.showHints = true;
	}
}
