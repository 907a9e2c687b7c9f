/*
 * Link callback for group comment text that only writes log lines: one for a click outside any
 * link, and one with the clicked URL.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class SensibleUrlSpanListener implements LinkCallback {
    final ActivityAllCommentsGroup.LoadCommentsTask group;

    SensibleUrlSpanListener(final ActivityAllCommentsGroup.LoadCommentsTask group) {
        this.group = group;
    }

    @Override
    public void onUnmatchedClick() {
        Log.i("SensibleUrlSpan","Text clicked");
    }

    @Override
    public void onUrlClick(final String url) {
        Log.i("SensibleUrlSpan","Link is :" + url);
    }
}
