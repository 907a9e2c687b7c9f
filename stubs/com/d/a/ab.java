// Stand-in for the outside image loader that the code calls under the short names com.d.a.*:
// ab is the loader, ab.a_2 its builder, ab.c its failure listener, l the callback of one request
// and LoadRequest the request that ab.a(String) and ab.a(int) return. It loads for real: see
// LoadRequest.
package com.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ab {

    private static ab shared;

    static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Decoded pictures, up to an eighth of the heap, keyed by source, size and crop. */
    static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The request each view waits for, so a view reused by a list shows only its latest picture. */
    static final Map<ImageView, LoadRequest> PENDING = new WeakHashMap<ImageView, LoadRequest>();

    final Context context;
    /** Pictures fetched from the web, kept on disk. */
    final com.e.a.c files;
    final c listener;

    ab(Context context, c listener) {
        this.context = context;
        this.files = new com.e.a.c(context);
        this.listener = listener;
    }

    /** The loader shared by the whole app. */
    public static synchronized ab a(Context context) {
        if (shared == null) {
            shared = new a_2(context).a();
        }
        return shared;
    }

    /** A request for a picture at a web address, a content or file Uri, or a file path. */
    public LoadRequest a(String path) {
        return new LoadRequest(this, path, 0);
    }

    /** A request for a drawable resource. */
    public LoadRequest a(int drawableId) {
        return new LoadRequest(this, null, drawableId);
    }

    /** Builds a loader of its own, with a listener told of every failed load. */
    public static class a_2 {
        private final Context context;
        private c listener;

        public a_2(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public a_2 a(c listener) {
            this.listener = listener;
            return this;
        }

        public ab a() {
            return new ab(context, listener);
        }
    }

    /** Told when a picture could not be loaded. */
    public interface c {
        void a(ab loader, Uri uri, Exception exception);
    }
}
