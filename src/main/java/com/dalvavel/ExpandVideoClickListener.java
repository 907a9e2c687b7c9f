/*
 * Animates the wall's expanded image back to a thumbnail's rect and scale, the same motion as
 * CollapseImageClickListener. It then hides the video through ExpandVideoAnimationListener once
 * the set stops. The footer is shown and the expanded container hidden before the animation
 * starts.
 */
package com.dalvavel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.VideoView;

	class ExpandVideoClickListener implements View.OnClickListener {
		final ActivityGroupWall wall;

		/**
		 * Final left and top for the expanded image's X and Y.
		 */
		private final Rect rect;
		/**
		 * Final value for both SCALE_X and SCALE_Y.
		 */
		private final float scale;
		/**
		 * Video view that the listener hides when the animation stops.
		 */
		private final VideoView video;
		private final View view;

		ExpandVideoClickListener(ActivityGroupWall groupWallActivity,
			Rect rect, float scale, VideoView video, View view) {
			this.wall = groupWallActivity;
			this.rect = rect;
			this.scale = scale;
			this.video = video;
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			// Cancelling calls the old set's listener on this thread, and that listener clears
			// currentAnimator before this click stores the new set.
			if (wall.currentAnimator != null) {
				wall.currentAnimator.cancel();
			}

			wall.footerContainer.setVisibility(View.VISIBLE);
			wall.expandedContainer.setVisibility(View.GONE);

			AnimatorSet set = new AnimatorSet();
			set.play(
					ObjectAnimator.ofFloat(wall.expandedImage, View.X,
							rect.left))
					.with(ObjectAnimator
							.ofFloat(wall.expandedImage, View.Y,
									rect.top))
					.with(ObjectAnimator.ofFloat(wall.expandedImage,
							View.SCALE_X, scale))
					.with(ObjectAnimator.ofFloat(wall.expandedImage,
							View.SCALE_Y, scale));
			set.setDuration(wall.animationDuration);
			set.setInterpolator(new DecelerateInterpolator());
			set.addListener(new ExpandVideoAnimationListener(this, video, view));
			set.start();
			// Stored so that the next click can cancel it at the top of onClick.
			wall.currentAnimator = set;
		}
	}
