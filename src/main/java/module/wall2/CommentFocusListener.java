/*
 * Mirrors a view's focus into the static ActivityAllComments.keyboardRequested flag: true while
 * the view holds focus, false once focus leaves it.
 */
package module.wall2;

import android.view.View;

import com.dalvavel.ActivityAllComments;

class CommentFocusListener implements View.OnFocusChangeListener {

    final CommentAdapter owner;

    CommentFocusListener(CommentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ActivityAllComments.keyboardRequested = true;
        } else {
            ActivityAllComments.keyboardRequested = false;
        }
    }
}
