/*
 * Removes the bubble at the position captured when its cell was bound, rebuilds
 * LinkUtils.recentProfiles from the remaining bubbles, redraws the grid and makes the input field
 * focusable again. The captured position stays valid because notifyDataSetChanged makes getView
 * bind new listeners with updated positions.
 */
package module.profile;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class RemoveBubbleListener implements View.OnClickListener {
    final InputBubbleAdapter owner;
    private final int position;
    private final InputBubbleAdapter.InputViewHolder holder;

    RemoveBubbleListener(InputBubbleAdapter owner, int position, InputBubbleAdapter.InputViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        owner.bubbles.remove(position);
        LinkUtils.recentProfiles.remove(position);
        LinkUtils.recentProfiles = new ArrayList<ApiResponse>(owner.bubbles);
        owner.notifyDataSetChanged();
        holder.editText.setFocusable(true);
    }
}
