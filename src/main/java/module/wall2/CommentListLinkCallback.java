/*
 * Link callback tied to a CommentAdapter. A tapped URL and a tap on unlinked text are each only
 * logged under the SensibleUrlSpan tag.
 */
package module.wall2;

import android.util.Log;

import module.common.application.LinkCallback;

class CommentListLinkCallback implements LinkCallback {

    final CommentAdapter owner;

    CommentListLinkCallback(CommentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onUrlClick(String uri) {

        Log.i("SensibleUrlSpan","Link is :"+ uri);


    }

    @Override
    public void onUnmatchedClick() {

        Log.i("SensibleUrlSpan","Text clicked");


    }

}
