/*
 * When run, smoothly scrolls the activity's scrollView to the top. SubmitClickListener2 posts it
 * after the zip code form passes its checks.
 */
package com.dalvavel;

	//scroll view to top
	class ScrollToTopRunnable2 implements Runnable 
	{

		ScrollToTopRunnable2(SubmitClickListener2 owner) {
			this.owner = owner;
		}

		final SubmitClickListener2 owner;
		

		@Override
		public void run() 
		{
			owner.activity.scrollView.smoothScrollTo(0,0);
		}
		
	}
