/*
 * Keeps the gallery's Save enabled only while the video link field holds more than spaces.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables "Save" only while the video link field holds text.
 */
class GalleryVideoLinkWatcher implements TextWatcher {

    final ActivityUploadGallery activity;

    GalleryVideoLinkWatcher(ActivityUploadGallery activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after each edit, so deleting the link or leaving only spaces disables Save
        // again.
        activity.saveText.setEnabled(s.toString().trim().length() > 0);
    }
}
