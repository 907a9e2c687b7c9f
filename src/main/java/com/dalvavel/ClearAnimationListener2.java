/*
 * Sets the activity's animator field to null when an animation ends or is cancelled, so the
 * finished animation is no longer referenced there.
 */
package com.dalvavel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

	class ClearAnimationListener2 extends AnimatorListenerAdapter {

		final ActivityHome activity;

		ClearAnimationListener2(ActivityHome activity) {
			this.activity = activity;
		}

		public void onAnimationEnd(Animator animation)
		{
			activity.animator = null;
		}

		public void onAnimationCancel(Animator animation) {
			activity.animator = null;
		}
   }
