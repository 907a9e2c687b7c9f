// Stand-in for the old Facebook SDK's dialog error (com.facebook.a.a_2, short name).
package com.facebook.a;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
