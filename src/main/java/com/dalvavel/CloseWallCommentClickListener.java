/*
 * Finishes the wall comment notification screen on click without submitting the chosen radio
 * option, which WallCommentSubmitClickListener handles separately.
 */
package com.dalvavel;

import android.view.View;

class CloseWallCommentClickListener implements View.OnClickListener {
    
    final ActivityEmailNotificationWallComment activity;

    CloseWallCommentClickListener(ActivityEmailNotificationWallComment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
