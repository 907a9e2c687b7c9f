/*
 * Completes the animation run by ExpandVideoClickListener. When the set ends or is cancelled, the
 * expanded image and the video view are removed from layout, and the wall's currentAnimator is
 * cleared so that no running animation stays recorded.
 */
package com.dalvavel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.VideoView;

	class ExpandVideoAnimationListener extends AnimatorListenerAdapter {
		final ExpandVideoClickListener parent;

		private final VideoView video;
		private final View view;

		ExpandVideoAnimationListener(ExpandVideoClickListener
				parent,VideoView video, View view) {
			this.parent = parent;

			this.video = video;
			this.view = view;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			
			// Only the cancel path returns the thumbnail view to full opacity.
			view.setAlpha(1f);
			parent.wall.expandedImage.setVisibility(View.GONE);
			video.setVisibility(View.GONE);
			parent.wall.currentAnimator = null;
		}

		@Override
		public void onAnimationEnd(Animator animation) {					
			parent.wall.expandedImage.setVisibility(View.GONE);
			video.setVisibility(View.GONE);
			parent.wall.currentAnimator = null;
		}
	}
