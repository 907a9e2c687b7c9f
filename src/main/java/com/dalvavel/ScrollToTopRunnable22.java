/*
 * When run, smoothly scrolls the activity's scrollView to the top. SubmitClickListener2 posts it
 * after the Canada form passes its checks.
 */
package com.dalvavel;

	//scroll view to top
	class ScrollToTopRunnable22 implements Runnable 
	{

		ScrollToTopRunnable22(SubmitClickListener2 owner) {
			this.owner = owner;
		}

		final SubmitClickListener2 owner;
		

		@Override
		public void run() 
		{
			owner.activity.scrollView.smoothScrollTo(0,0);
		}
		
	}
