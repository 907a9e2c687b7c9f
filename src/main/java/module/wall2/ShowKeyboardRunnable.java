/*
 * Posted by EditCommentClickListener once a comment field becomes editable. It lays out and
 * focuses the field again, then asks InputMethodManager, reached through the adapter's context, to
 * show the keyboard implicitly. Focus is requested first because showSoftInput acts on the focused
 * view.
 */
package module.wall2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {

    final EditCommentClickListener parent;
    private final EditText editText;

    ShowKeyboardRunnable(EditCommentClickListener editCommentClickListener, EditText editText) {
        this.parent = editCommentClickListener;
        this.editText = editText;

    }

    @Override
    public void run() {
        editText.requestLayout();
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) this.parent.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
