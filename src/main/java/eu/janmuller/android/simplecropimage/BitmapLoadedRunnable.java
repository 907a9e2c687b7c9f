/*
 * Installs a loaded bitmap in the crop view, then releases a latch, so a thread waiting on the
 * latch resumes only after this has run.
 */
package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class BitmapLoadedRunnable implements Runnable {
    final CropImageLoader loader;
    private final Bitmap bitmap;
    private final CountDownLatch latch;

    BitmapLoadedRunnable(CropImageLoader loader, Bitmap bitmap, CountDownLatch latch) {
        this.loader = loader;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public void run() {
        // Skips null and the bitmap already shown; the latch is still counted down in either case.
        if (bitmap != loader.cropImage.bitmap && bitmap != null) {
            loader.cropImage.cropView.setBitmap(bitmap, true);
            loader.cropImage.bitmap = bitmap;
        }

        if (loader.cropImage.cropView.getScale() == 1.0F) {
            loader.cropImage.cropView.center(true, true);
        }

        latch.countDown();
    }
}
