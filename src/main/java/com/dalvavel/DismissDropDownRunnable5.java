/*
 * When run, closes the suggestion drop-down of the view held by the given PursuitSearchTask.
 */
package com.dalvavel;

class DismissDropDownRunnable5 implements Runnable
{
	final ActivityAthletePursuits.PursuitSearchTask holder;
	
	DismissDropDownRunnable5(ActivityAthletePursuits.PursuitSearchTask holder)
	{
		this.holder = holder;
	}
		public void run()
		{
			holder.view.dismissDropDown();
		}
}
