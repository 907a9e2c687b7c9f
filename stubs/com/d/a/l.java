// Stand-in for the outside image loader's request callback (com.d.a.l): a() when the picture is
// in the view, b() when it could not be loaded. Both run on the main thread.
package com.d.a;

public interface l {
    void a();

    void b();
}
