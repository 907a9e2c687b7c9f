/*
 * Clears the group wall's currentAnimator when an animation ends or is cancelled, so later checks
 * of that field see no running animation.
 */
package com.dalvavel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

	class ClearAnimationListener extends AnimatorListenerAdapter {
		final ActivityGroupWall wall;

		ClearAnimationListener(ActivityGroupWall groupWallActivity) {
			this.wall = groupWallActivity;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			wall.currentAnimator = null;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			wall.currentAnimator = null;
		}
	}
