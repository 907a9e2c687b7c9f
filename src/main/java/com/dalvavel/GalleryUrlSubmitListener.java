package com.dalvavel;

import android.view.View;

import module.profile3.SaveAndFinishTask;

/**
 * "Save": sends the typed video link as this gallery item. The task closes the screen with
 * RESULT_OK when it ends.
 */
class GalleryUrlSubmitListener implements View.OnClickListener {

    final ActivityUploadGallery activity;

    GalleryUrlSubmitListener(ActivityUploadGallery activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String link = activity.videoLinkField.getText().toString().trim();
        new SaveAndFinishTask(activity, activity.userId, "video", activity.index + "", "", link,
                activity.mediaId, "", activity.progressBar).startTask(new String[0]);
    }
}
