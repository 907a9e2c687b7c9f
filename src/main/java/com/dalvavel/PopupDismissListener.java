/*
 * Runs when the wall's popup window closes. It sets backgroundLayout's foreground to a gray
 * ColorDrawable with alpha 0, which draws nothing, so the layout shows no tint, and it makes that
 * layout visible.
 */
package com.dalvavel;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

	class PopupDismissListener implements PopupWindow.OnDismissListener {
		final ActivityGroupWall wall;

		PopupDismissListener(ActivityGroupWall groupWallActivity) {
			this.wall = groupWallActivity;
		}

		@Override
		public void onDismiss() {
			Drawable fg = new ColorDrawable(wall.getResources()
					.getColor(R.color.gray));
			fg.setAlpha(0);
			wall.backgroundLayout
					.setForeground(fg);
			wall.backgroundLayout
					.setVisibility(View.VISIBLE);
		}
	}
