/*
 * Posted by RecreationalSubmitClickListener, it smoothly scrolls the activity's scrollView back to
 * the top when the UI thread runs it.
 */
package com.dalvavel;

class RecreationalScrollToTopRunnable implements Runnable
{
	final RecreationalSubmitClickListener parentListener;

	RecreationalScrollToTopRunnable(RecreationalSubmitClickListener parent)
	{
		this.parentListener = parent;
	}
	@Override
	public final void run()
	{
		parentListener.activity.scrollView.smoothScrollTo(0, 0);
	}
}
