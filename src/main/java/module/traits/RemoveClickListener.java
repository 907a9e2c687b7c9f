/*
 * Click handler on a trait bubble that removes the trait at the position captured when the cell
 * was bound.
 */
package module.traits;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

class RemoveClickListener implements View.OnClickListener {
    final TraitGridAdapter adapter;
    private final int position;
    private final TraitGridAdapter.GridViewHolder holder;

    RemoveClickListener(TraitGridAdapter adapter, int position, TraitGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.traits.remove(position);
        LinkUtils.recentPosts.remove(position);
        // The shared list is replaced by a copy of the adapter's list, so after removing B from A,
        // B, C at position 1 it holds A, C.
        LinkUtils.recentPosts = new ArrayList<>(adapter.traits);
        if (adapter.traits.size() == 0) {
            adapter.inputGrid.setNumColumns(1);
            adapter.inputGrid.clearFocus();
             holder.inputField.requestFocus();
            holder.inputField.setHint("Athlete Traits: (choose 5)");
            holder.inputField.setFocusableInTouchMode(true);
        }
        // Rebinding gives each cell a new listener that carries its current position.
        adapter.notifyDataSetChanged();
    }
}
