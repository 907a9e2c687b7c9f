// Stand-in for an outside image loader's callback under a readable name
// (com.image.callback.CoverPhotoListener): a com.d.a.l whose a() and b() call onSuccess() and
// onError(), so its implementers can be handed to the loader of com.d.a.
package com.image.callback;

import com.d.a.l;

public interface CoverPhotoListener extends l {

    void onSuccess();

    void onError();

    @Override
    default void a() {
        onSuccess();
    }

    @Override
    default void b() {
        onError();
    }
}
