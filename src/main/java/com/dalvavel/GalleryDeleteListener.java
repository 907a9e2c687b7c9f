package com.dalvavel;

import android.view.View;

import module.profile3.SaveAndFinishTask;

/**
 * The preview's close button: hides the preview and deletes this gallery item on the server. The
 * screen stays open; going back from it then returns RESULT_OK so that the caller reloads.
 */
class GalleryDeleteListener implements View.OnClickListener {

    final ActivityUploadGallery activity;

    GalleryDeleteListener(ActivityUploadGallery activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewLayout.setVisibility(View.GONE);
        activity.finishWithResult = true;
        new SaveAndFinishTask(activity, activity.userId, activity.mediaType, activity.index + "", "", "",
                activity.mediaId, "delete").startTask(new String[0]);
    }
}
