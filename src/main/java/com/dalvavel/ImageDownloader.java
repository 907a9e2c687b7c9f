package com.dalvavel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import module.common.task.BackgroundTask;

/**
 * Loads a picture from the network into an image view.
 */
class ImageDownloader {

    /**
     * Downloads the picture at imageUrl off the main thread and shows it in imageView. A failed
     * download leaves the view as it is.
     */
    static class DownloadImageTask extends BackgroundTask<String, String, Bitmap> {

        private final ImageView imageView;
        private final String imageUrl;

        DownloadImageTask(ImageView imageView, String imageUrl) {
            this.imageView = imageView;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                InputStream in = new URL(imageUrl).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
