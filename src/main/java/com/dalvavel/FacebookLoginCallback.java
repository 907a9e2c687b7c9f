/*
 * Posts to the feed after a callback: the four strings given at construction are kept, and when
 * a(Bundle) is called they go, in the same order, to the activity's postFeed. The other three
 * callbacks do nothing.
 */
package com.dalvavel;

import android.os.Bundle;

class FacebookLoginCallback implements com.facebook.a.b.a_2 {
    final ActivityGroupWall activity;
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;

    FacebookLoginCallback(ActivityGroupWall activity, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Bundle values) {
        // The Bundle contents are not read.
        this.activity.postFeed(this.firstValue, this.secondValue, this.thirdValue, this.fourthValue);
    }

    @Override
    public void a(com.facebook.a.d error) {
    }

    @Override
    public void a(com.facebook.a.a_2 error) {
    }
}
