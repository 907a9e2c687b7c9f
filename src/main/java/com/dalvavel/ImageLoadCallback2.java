/*
 * Callback for the group-wall screen. Hook a only hides the attachment preview, while hook b also
 * clears the preview image before hiding it.
 */
package com.dalvavel;

import android.view.View;

class ImageLoadCallback2 implements com.d.a.l {
	final ActivityPostOnGroupWall activity;
	
	ImageLoadCallback2(ActivityPostOnGroupWall activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		activity.previewLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void b() {
		activity.selectPhotoView.setImageDrawable(null);
		activity.previewLayout.setVisibility(View.GONE);
	}
}
