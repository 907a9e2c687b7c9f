/*
 * Completes the collapse started by CollapseImageClickListener. When its animator set ends or is
 * cancelled, the thumbnail view gets full opacity again, the expanded image is hidden, and the
 * wall's currentAnimator is cleared.
 */
package com.dalvavel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

	class CollapseImageAnimationListener extends AnimatorListenerAdapter {
		final CollapseImageClickListener parent;

		private final View view;

		CollapseImageAnimationListener(
				CollapseImageClickListener parent, View view) {
			this.parent = parent;

			this.view = view;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			view.setAlpha(1f);
			// On cancel the expanded image stays in layout as INVISIBLE, while a normal end
			// removes it with GONE.
			parent.wall.expandedImage.setVisibility(View.INVISIBLE);
			parent.wall.currentAnimator = null;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			view.setAlpha(1f);
			parent.wall.expandedImage.setVisibility(View.GONE);
			parent.wall.currentAnimator = null;
		}
	}
