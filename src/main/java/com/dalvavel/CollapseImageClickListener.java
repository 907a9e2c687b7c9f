/*
 * Animates the wall's expanded image back down to a thumbnail's position and scale when clicked.
 * The click cancels any running wall animation and restores the footer. It then runs four property
 * animations together and stores the set in currentAnimator, which CollapseImageAnimationListener
 * clears again.
 */
package com.dalvavel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

	class CollapseImageClickListener implements View.OnClickListener {
		final ActivityGroupWall wall;

		/**
		 * Thumbnail bounds; rect.left and rect.top become the final X and Y of the expanded image.
		 */
		private final Rect rect;
		/**
		 * Final scale on both axes, so 0.25 shrinks the expanded image to a quarter of its size.
		 */
		private final float scale;
		private final View view;

		CollapseImageClickListener(ActivityGroupWall groupWallActivity,
				Rect rect, float scale, View view) {
			this.wall = groupWallActivity;
			this.rect = rect;
			this.scale = scale;
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			// Cancelling first stops an earlier animation from fighting this one over the same
			// properties.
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
			set.addListener(new CollapseImageAnimationListener(this, view));
			set.start();
			wall.currentAnimator = set;
		}
	}
