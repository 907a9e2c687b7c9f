/*
 * Implements com.d.a.l for the post screen: a() only hides the preview layout, while b() also
 * clears the selected image.
 */
package com.dalvavel;

import android.view.View;

class PostImageCallback implements com.d.a.l {
    final ActivityPostOnWall wall;

    PostImageCallback(ActivityPostOnWall activity) {
        wall = activity;
    }

    @Override
    public void a() {

        wall.previewLayout.setVisibility(View.GONE);

    }

    @Override
    public void b() {

        wall.selectedImageView.setImageDrawable(null);
        wall.previewLayout.setVisibility(View.GONE);

    }
}
