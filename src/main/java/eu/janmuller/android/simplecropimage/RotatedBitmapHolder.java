package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;

/**
 * A bitmap handed to the crop view after ImageRotator has turned its pixels, so that it is shown
 * as it is.
 */
class RotatedBitmapHolder {
    private final Bitmap bitmap;

    RotatedBitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
