/*
 * Link callback that CommentEditActionListener hands over when linkifying an edited comment. URL
 * clicks and clicks on plain text are only written to the log.
 */
package module.wall2;

import android.util.Log;

import module.common.application.LinkCallback;

class CommentLinkCallback implements LinkCallback {

    final CommentEditActionListener owner;

    CommentLinkCallback(CommentEditActionListener owner) {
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
