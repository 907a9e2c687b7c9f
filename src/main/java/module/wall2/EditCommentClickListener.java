/*
 * Turns a read-only comment field into a single-line editable box with the cursor placed at the
 * end. It then posts ShowKeyboardRunnable so the keyboard opens on a later pass of the main
 * thread's queue. CommentEditActionListener reverses these settings when editing ends.
 */
package module.wall2;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

class EditCommentClickListener implements View.OnClickListener {

    final CommentAdapter owner;
    private final EditText editText;

    EditCommentClickListener(CommentAdapter owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setEnabled(true);
        editText.setClickable(true);
        editText.setSingleLine(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setCursorVisible(true);
        editText.setSelection(editText.getText().length());
        editText.setBackgroundResource(android.R.drawable.editbox_background_normal);

        Handler handler = new Handler();
        handler.post(new ShowKeyboardRunnable(this, editText));
    }

}
