/*
 * Handles the Done key of the bubble input field. Non-blank text becomes a new ApiResponse
 * appended to the adapter's list, and the shared recent-profiles copy is refreshed. The grid is
 * then redrawn and scrolled to its end, and the field is cleared.
 */
package module.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.ArrayList;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class EditorActionListener implements TextView.OnEditorActionListener {
    final InputBubbleAdapter owner;
    private final InputBubbleAdapter.InputViewHolder holder;

    EditorActionListener(InputBubbleAdapter owner, InputBubbleAdapter.InputViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String bubbleName = holder.editText.getText().toString();
            // Blank input such as "   " adds nothing, but Done is still reported as handled, so
            // the keyboard action is consumed either way.
            if (bubbleName.trim().length() > 0) {
                ApiResponse bubbleData = new ApiResponse();
                bubbleData.name = bubbleName;
                owner.bubbles.add(bubbleData);
                // A fresh copy replaces the shared list instead of being appended to, so after the
                // add it matches bubbles exactly.
                LinkUtils.recentProfiles = new ArrayList<ApiResponse>(owner.bubbles);
                owner.notifyDataSetChanged();

                // scroll grid to end, so that new added bubble gets visible
                owner.bubbleGrid.post(new ScrollToEndRunnable(this));

                holder.editText.setText("");
            }

            handled = true;
        }

        return handled;
    }
}
