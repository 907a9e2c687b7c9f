package com.dalvavel;

import com.d.a.l;

/**
 * Callback for ActivityUploadCoverPhoto that ignores both results.
 */
class CoverPhotoEmptyCallback implements l {

    final ActivityUploadCoverPhoto activity;

    CoverPhotoEmptyCallback(ActivityUploadCoverPhoto activity)
    {
        this.activity = activity;
    }

    /**
     * Both overrides are empty, so neither outcome changes the activity.
     */
    @Override
    public void a() {

    }

    @Override
    public void b() {

    }
}
