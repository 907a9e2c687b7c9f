// Stand-in for an outside image loader under a readable name (com.image.loader.ImageRequestBuilder):
// with(context).load(url).resize(w, h).placeholder(d).into(view[, callback]) over the loader of
// com.d.a. The callers of com.request.image.ImageRequestBuilder point here too.
package com.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.d.a.LoadRequest;
import com.d.a.ab;
import com.d.a.l;

public class ImageRequestBuilder {

    private final ab loader;
    private LoadRequest request;

    private ImageRequestBuilder(ab loader) {
        this.loader = loader;
    }

    public static ImageRequestBuilder with(Context context) {
        return new ImageRequestBuilder(ab.a(context));
    }

    public ImageRequestBuilder load(String url) {
        request = loader.a(url);
        return this;
    }

    public ImageRequestBuilder resize(int width, int height) {
        request.a(width, height);
        return this;
    }

    public ImageRequestBuilder placeholder(Drawable placeholder) {
        request.a(placeholder);
        return this;
    }

    public void into(ImageView view) {
        request.a(view);
    }

    public void into(ImageView view, l callback) {
        request.a(view, callback);
    }
}
