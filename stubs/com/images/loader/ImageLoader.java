// Stand-in for an outside image loader under a readable name (com.images.loader.ImageLoader): the
// loader com.e.a.b with the names its callers use. The callers of com.image.loader.ImageLoader and
// com.cache.image.ImageLoader point here too.
package com.images.loader;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader extends com.e.a.b {

    public ImageLoader(Context context) {
        super(context);
    }

    public void displayImage(String url, ImageView view) {
        a(url, view);
    }

    public void DisplayImage(String url, ImageView view) {
        a(url, view);
    }
}
