package com.dalvavel;

import com.d.a.l;

/**
 * Callback for the photo upload screens that ignores both results.
 */
class CoverPhotoEmptyCallback implements l {

    final ActivityBase activity;

    CoverPhotoEmptyCallback(ActivityBase activity)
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
