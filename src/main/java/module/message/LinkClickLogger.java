/*
 * Click callback given to TextLinkifier for message rows whose type is neither profile nor group;
 * it only logs plain-text taps and tapped URLs.
 */
package module.message;

import android.util.Log;

import module.common.application.LinkCallback;

class LinkClickLogger implements LinkCallback {
    final MessageAdapter messageAdapter;

    LinkClickLogger(MessageAdapter messageAdapter) {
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
