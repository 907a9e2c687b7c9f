/*
 * Posted by SubmitClickListener to smoothly scroll ActivityPersonalInfo2's scrollView to the top.
 */
package com.dalvavel;

class ScrollToTopRunnable implements Runnable
{
	final SubmitClickListener parentListener;

	ScrollToTopRunnable(SubmitClickListener parent)
	{
		this.parentListener = parent;
	}
	@Override
	public final void run()
	{
		parentListener.activity.scrollView.smoothScrollTo(0, 0);
	}
}
