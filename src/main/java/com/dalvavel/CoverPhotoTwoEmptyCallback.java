/*
 * Implements l with two empty methods, so calls to a() or b() do nothing. The stored activity is
 * not read here.
 */
package com.dalvavel;

import com.d.a.l;

/**
 * Callback for ActivityUploadCoverPhoto2 that ignores both results.
 */
class CoverPhotoTwoEmptyCallback implements l {

    final ActivityUploadCoverPhoto2 activity;

    CoverPhotoTwoEmptyCallback(ActivityUploadCoverPhoto2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }
}
