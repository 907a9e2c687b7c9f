/*
 * Wraps a call to CropImage.setBitmap in a Runnable so it can be posted and run later.
 */
package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;

class ImageSetRunnable implements Runnable {
    final CropImage cropImage;
    private final Bitmap bitmap;

    ImageSetRunnable(CropImage cropImage, Bitmap bitmap) {
        this.cropImage = cropImage;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        cropImage.setBitmap(bitmap);
    }
}
