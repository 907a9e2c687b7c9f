/*
 * Closes the wall's tooltip popup and hides the blur layer behind it.
 */
package com.dalvavel;

import android.view.View;

class ClearPopupClickListener implements View.OnClickListener {
	
	final ActivityGroupWall wall;

	ClearPopupClickListener(ActivityGroupWall groupWallActivity) {
		this.wall = groupWallActivity;
	}

	@Override
	public void onClick(View v) {
		// Dismiss runs before the field is cleared, because that reference is the only way here to
		// reach the open window.
		wall.tooltip.dismiss();
		wall.tooltip = null;
		wall.blurLayout.setVisibility(View.GONE);
	}
}
