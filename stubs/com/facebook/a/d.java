// Stand-in for the old Facebook SDK's service error (com.facebook.a.d, short name); only a
// parameter type of b.a_2, since no server answers in this build.
package com.facebook.a;

public class d extends RuntimeException {
}
