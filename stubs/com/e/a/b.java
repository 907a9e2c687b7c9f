// Stand-in for the outside image loader com.e.a.b (new b(context), a(url, imageView)). It hands
// each picture to the loader of com.d.a, which fetches, caches and decodes it for real.
package com.e.a;

import android.content.Context;
import android.widget.ImageView;

import com.d.a.ab;

public class b {

    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** Loads the picture at url into the view. */
    public void a(String url, ImageView view) {
        ab.a(context).a(url).a(view);
    }
}
