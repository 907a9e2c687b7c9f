/*
 * Link-click callback that only logs: a URL click logs the link, and a click outside any link logs
 * a fixed message; neither opens anything.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class SensibleUrlSpanListener2 implements LinkCallback {
    final ActivityGroupWall.WallAdapter holder;

    SensibleUrlSpanListener2(ActivityGroupWall.WallAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onUrlClick(String link) {
        Log.i("SensibleUrlSpan", "Link is :" + link);
    }

    @Override
    public void onUnmatchedClick() {
        Log.i("SensibleUrlSpan", "Text clicked");
    }
}
