/*
 * Removes the attached media from a wall post when clicked. It hides the preview, clears the image
 * and empties mediaPath, then sets the share button by whether status text remains.
 */
package com.dalvavel;

import android.view.View;

class ClearPostListener implements View.OnClickListener {
    final ActivityPostOnWall wall;

    ClearPostListener(ActivityPostOnWall activity) {
        wall = activity;
    }

	@Override
	public void onClick(View v) {
		wall.previewLayout.setVisibility(View.GONE);
		wall.selectedImageView.setImageDrawable(null);
		wall.mediaPath = "";

		// With the media gone, sharing stays on only if the status field still holds text.
		if (wall.statusEditText.getText().toString() != null
				&& wall.statusEditText.getText().toString().length() > 0) {
			if (wall.statusEditText.getText().toString() != null
					&& wall.statusEditText.getText().toString().length() > 0) {

				wall.shareButton.setEnabled(true);
				wall.shareButton.setTextColor(wall.getResources().getColor(
						R.color.blue));
			}
		} else {

			// With no text and no media there is nothing to share, so the button is disabled and
			// greyed and the link preview views are hidden.
			wall.shareButton.setEnabled(false);
			wall.shareButton.setTextColor(wall.getResources().getColor(
					R.color.light_black));
			wall.webTitleText.setVisibility(View.GONE);
			wall.webIconView.setVisibility(View.GONE);
			wall.webHostText.setVisibility(View.GONE);
		}
	}
}
