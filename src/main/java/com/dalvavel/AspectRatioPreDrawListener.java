package com.dalvavel;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.d.a.ab;

class AspectRatioPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	AspectRatioPreDrawListener(ActivityGroupWall.LoadPostsTask parent) {
		this.owner = parent;
	}

	@Override
	public boolean onPreDraw() {
		// Removed first, so this runs once, after layout has given groupImage a measured width.
		owner.wall.groupImage.getViewTreeObserver().removeOnPreDrawListener(this);
		owner.wall.imageWidth = owner.wall.groupImage.getMeasuredWidth();
		if (owner.groupImageUrl != null && owner.groupImageUrl.length() > 0) {
			if (owner.wall.groupImageHeight != null && owner.wall.groupImageHeight.length() > 0 && owner.wall.groupImageWidth != null
					&& owner.wall.groupImageWidth.length() > 0) {
				// Scale the image height to the measured width, keeping the aspect ratio
				int aspectX = Integer.valueOf(owner.wall.groupImageHeight);
				// The image's height and width are parsed as the two ratio numbers. Non-numeric
				// text throws.
				int aspectY = Integer.valueOf(owner.wall.groupImageWidth);
				// Integer maths: 9 * 1080 / 16 gives 607. A zero divisor gives height 0 instead of
				// throwing.
				int newHeight = aspectY == 0 ? 0 : aspectX * owner.wall.imageWidth / aspectY;
				LinearLayout.LayoutParams LLParams = (LinearLayout.LayoutParams) owner.wall.groupImage
						.getLayoutParams();
				LLParams.height = newHeight;
				owner.wall.groupImage.setLayoutParams(LLParams);
			}
			ab.a(owner.wall)
					.a(owner.groupImageUrl)
					.a(owner.wall.groupImage);
		}
		// Returning true lets this frame draw.
		return true;
	}

	final ActivityGroupWall.LoadPostsTask owner;
}
