/*
 * Finishes an inline comment edit when a keyboard action fires. The field is locked back into
 * read-only display. On Done, non-blank text is linkified, written into the adapter's list at the
 * stored position and sent to the server as an "edit" through PostUpdateTask. HideKeyboardRunnable
 * is posted so the keyboard closes after this callback returns.
 */
package module.wall2;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import module.common.application.TextLinkifier;
import module.common.config.LinkUtils;
import module.wall.PostUpdateTask;

class CommentEditActionListener implements TextView.OnEditorActionListener {

    final CommentAdapter owner;
    private final EditText editText;
    private final ProgressBar progressBar;
    private final Comment comment;
    private final int position;



    CommentEditActionListener(CommentAdapter commentAdapter, EditText editText, ProgressBar progressBar,
                              Comment item, int position) {
        this.owner = commentAdapter;
        this.editText = editText;
        this.progressBar = progressBar;
        this.comment = item;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The field is locked for every action id, not only Done, which undoes the editable state
        // that EditCommentClickListener set up.
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setClickable(true);
        editText.setSingleLine(false);
        editText.setCursorVisible(false);
        editText.clearFocus();
        editText.setBackgroundColor(0);
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.notifyDataSetChanged();

            Handler handler = new Handler();
            handler.post(new HideKeyboardRunnable(this, editText));

            String _text = editText.getText().toString();

            // Blank or whitespace-only text leaves the comment and the server untouched, yet the
            // field stays locked and the Done event still counts as handled.
            if (_text.trim().length() > 0) {
                TextLinkifier.linkifyTextView(editText, _text, new CommentLinkCallback(this), progressBar);
                comment.text = _text;
                owner.comments.set(position, comment);

                editText.setCursorVisible(false);
                new PostUpdateTask(owner.context, owner.currentUserId, "edit", owner.groupId,
                        LinkUtils.encodeUrlParam(_text), comment.commentId).executeTask(new String[0]);
                LinkUtils.isFirstRun = true;
            }


            handled = true;
        }
        return handled;
    }
}
