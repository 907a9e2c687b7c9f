/*
 * Posted by CommentEditActionListener after an edit ends. It clears the field's focus, then asks
 * InputMethodManager, reached through the owning adapter's context, to hide the keyboard for that
 * field's window.
 */
package module.wall2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardRunnable implements Runnable {

    final CommentEditActionListener parent ;
    private final EditText editText;

    HideKeyboardRunnable(CommentEditActionListener commentEditActionListener, EditText editText) {
        parent = commentEditActionListener;
        this.editText=editText;

    }

    @Override
    public void run() {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) parent.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
