/*
 * Click callback given to TextLinkifier for message rows with no message type; it only writes
 * plain-text taps and tapped URLs to the Android log.
 */
package module.message;

import android.util.Log;

import module.common.application.LinkCallback;

class PlainLinkLogger implements LinkCallback {
    final MessageAdapter messageAdapter;

    PlainLinkLogger(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    @Override
    public void onUnmatchedClick() {
        Log.i("SensibleUrlSpan", "Text clicked");
    }

    @Override
    public void onUrlClick(String url) {
        Log.i("SensibleUrlSpan", "Link is :" + url);
    }
}
