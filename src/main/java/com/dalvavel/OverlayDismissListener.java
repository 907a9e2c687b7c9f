/*
 * When the popup is dismissed, sets the background layout's foreground to a gray drawable with
 * alpha 0, so the gray no longer shows over the content.
 */
package com.dalvavel;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

	class OverlayDismissListener implements PopupWindow.OnDismissListener {

		final ActivityHome activity;

		OverlayDismissListener(ActivityHome activity) {

			this.activity = activity;
		}

		public void onDismiss()
		{
			Drawable overlayDrawable = new ColorDrawable(activity.getResources().getColor(R.color.gray));
			overlayDrawable.setAlpha(0);
			activity.backgroundLayout.setForeground(overlayDrawable);
		}
	}
