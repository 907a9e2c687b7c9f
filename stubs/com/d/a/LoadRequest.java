// Stand-in for the request of the outside image loader com.d.a (the type that ab.a(String) and
// ab.a(int) return; the code never names it). The picture is read off the main thread (a web
// address through HttpURLConnection and the disk cache com.e.a.c, a content or file Uri, a file
// path, or a drawable id), decoded with BitmapFactory at about the size it is shown, kept in a
// memory cache and set into the ImageView on the main thread.
package com.d.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadRequest {

    private final ab loader;
    private final String path;
    private final int drawableId;
    private int width, height;
    private boolean centerCrop, fresh;
    private Drawable placeholder;

    LoadRequest(ab loader, String path, int drawableId) {
        this.loader = loader;
        this.path = path;
        this.drawableId = drawableId;
    }

    /** Scales the picture to exactly width x height. */
    public LoadRequest a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shown in the view while the picture loads. */
    public LoadRequest a(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Reads the picture again from its source instead of from the caches. */
    public LoadRequest a() {
        fresh = true;
        return this;
    }

    /** With a(int, int): keeps the picture's proportions and crops what overflows, around the centre. */
    public LoadRequest c() {
        centerCrop = true;
        return this;
    }

    public void a(ImageView view) {
        a(view, null);
    }

    public void a(final ImageView view, final l callback) {
        final String key = (drawableId != 0 ? "res:" + drawableId : path) + "|" + width + "x" + height + (centerCrop ? "|crop" : "");
        Bitmap cached = fresh ? null : ab.MEMORY.get(key);
        if (cached != null) {
            ab.PENDING.remove(view);
            view.setImageBitmap(cached);
            if (callback != null) {
                callback.a();
            }
            return;
        }
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        ab.PENDING.put(view, this);
        ab.WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode();
                    ab.MEMORY.put(key, bitmap);
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                ab.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(view, callback, result, failure);
                    }
                });
            }
        });
    }

    private void deliver(ImageView view, l callback, Bitmap bitmap, Exception error) {
        if (ab.PENDING.get(view) != this) {
            return; // the view was given another picture meanwhile
        }
        ab.PENDING.remove(view);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            if (callback != null) {
                callback.a();
            }
            return;
        }
        if (loader.listener != null) {
            loader.listener.a(loader, path == null ? null : Uri.parse(path), error);
        }
        if (callback != null) {
            callback.b();
        }
    }

    private Bitmap decode() throws IOException {
        byte[] data = drawableId != 0 ? null : read();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(data, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + (data == null ? "drawable " + drawableId : path));
        }
        DisplayMetrics screen = loader.context.getResources().getDisplayMetrics();
        int targetWidth = width > 0 ? width : screen.widthPixels;
        int targetHeight = height > 0 ? height : screen.heightPixels;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= targetWidth
                && options.outHeight / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(data, options);
        if (bitmap == null) {
            throw new IOException("could not decode " + path);
        }
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        if (centerCrop) {
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
            int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                    (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private Bitmap decode(byte[] data, BitmapFactory.Options options) {
        if (data == null) {
            return BitmapFactory.decodeResource(loader.context.getResources(), drawableId, options);
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private byte[] read() throws IOException {
        if (path == null || path.length() == 0) {
            throw new IOException("no picture address");
        }
        String scheme = Uri.parse(path).getScheme();
        if (scheme == null) {
            return readAll(new FileInputStream(path));
        }
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
            InputStream in = loader.context.getContentResolver().openInputStream(Uri.parse(path));
            if (in == null) {
                throw new IOException("cannot open " + path);
            }
            return readAll(in);
        }
        File file = loader.files.a(path);
        if (!fresh && file.exists()) {
            return readAll(new FileInputStream(file));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        try {
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new IOException("HTTP " + status + " for " + path);
            }
            byte[] data = readAll(connection.getInputStream());
            loader.files.a(file, data);
            return data;
        } finally {
            connection.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
