/*
 * Clears the home screen's animator reference when an animation ends or is cancelled, so the field
 * is null after either outcome.
 */
package com.dalvavel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationClearListener extends AnimatorListenerAdapter {
	AnimationClearListener(ActivityHome parent) {
		super();
		this.owner = parent;
	}
	@Override
	public void onAnimationCancel(final Animator animation) {
		owner.animator = null;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		owner.animator = null;
	}

	final ActivityHome owner;
}
