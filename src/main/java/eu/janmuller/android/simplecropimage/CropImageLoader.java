package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.CountDownLatch;

/**
 * Runs off the UI thread: reads the image file, hands the bitmap to the screen, waits until the
 * screen shows it, then has the crop rectangles found. A file that can't be read closes the
 * screen.
 */
class CropImageLoader implements Runnable {
    /** Longest side of the bitmap cropped from; larger photos are read subsampled. */
    private static final int MAX_SIDE = 1024;

    final CropImage cropImage;

    CropImageLoader(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    @Override
    public void run() {
        final Bitmap loaded = decode(cropImage.imagePath);
        if (loaded == null) {
            cropImage.handler.post(new Runnable() {
                @Override
                public void run() {
                    cropImage.closeUnreadable();
                }
            });
            return;
        }
        cropImage.handler.post(new ImageSetRunnable(cropImage, loaded));
        CountDownLatch latch = new CountDownLatch(1);
        cropImage.handler.post(new BitmapLoadedRunnable(this, loaded, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // Detection runs on the UI thread, like the rotate buttons' runs, so that the two never
        // overlap; the buttons work from then on.
        cropImage.handler.post(new Runnable() {
            @Override
            public void run() {
                cropImage.runFaceDetection.run();
                cropImage.setControlsEnabled(true);
            }
        });
    }

    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The face detector reads only this format.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }
}
