/*
 * Toggles one network bubble in the post screen's BubbleAdapter. It flips the bubble's selection
 * flag and colour and adds or removes its ApiResponse in the shared LinkUtils.selectedNetworks
 * list. While allSelected is set, only a tap on position 0 changes anything, switching the all
 * state off or on. After every tap the header is enabled only if the shared list is non-empty, and
 * the adapter is refreshed.
 */
package com.dalvavel;

import android.os.Build;
import android.util.Log;
import android.view.View;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class InterestToggleListener implements View.OnClickListener {

	final ActivityPostOnWall.BubbleAdapter adapter;
    private final int position;
    private final ApiResponse item;
    private final ActivityPostOnWall.BubbleAdapter.ViewHolder holder;

    InterestToggleListener(ActivityPostOnWall.BubbleAdapter parent, int pos, ActivityPostOnWall.BubbleAdapter.ViewHolder viewHolder, ApiResponse data) {
        adapter = parent;
        position = pos;
        holder = viewHolder;
        item = data;
    }

	@Override
	public void onClick(View v) {
		
		// Normal mode: each tap flips this position's flag between 1 and 0, and position 0 also
		// sets allSelected.
		if (!adapter.allSelected) {
			if (adapter.selectionFlags.get(position) == 1) {
				// setBackground exists only from API 16, so older devices use
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < 16) {
					holder.rowLayout.setBackgroundDrawable(adapter.context
							.getResources()
							.getDrawable(R.drawable.bubble_blue));
				} else {
					holder.rowLayout.setBackground(adapter.context.getResources()
							.getDrawable(R.drawable.bubble_blue));
				}
				// Flag 1 marks a selected, green bubble. Example: a tap on position 3 with flag 1
				// turns the bubble blue and stores 0.
				adapter.selectionFlags.set(position, 0);
				if (position == 0) {
                    adapter.allSelected = false;
				}

			} else {
				if (Build.VERSION.SDK_INT < 16) {
					holder.rowLayout.setBackgroundDrawable(adapter.context
							.getResources().getDrawable(
									R.drawable.bubble_green));
				} else {
					holder.rowLayout.setBackground(adapter.context
							.getResources().getDrawable(
									R.drawable.bubble_green));
				}
				adapter.selectionFlags.set(position, 1);
				if (position == 0) {
                    adapter.allSelected = true;
				}
			}

			// selectedNetworks is a static list shared across screens. Membership is toggled, so add
			// and remove depend on ApiResponse equality.
			if (LinkUtils.selectedNetworks.contains(item)) {
				LinkUtils.selectedNetworks.remove(item);
			} else {
				LinkUtils.selectedNetworks.add(item);
			}

		} else {
			ApiResponse data = new ApiResponse();

			// In all mode a tap on any other position changes no flag and no list entry; it only
			// reaches the header update below.
			if (position == 0) {

				if (adapter.selectionFlags.get(0) == 1) {
					adapter.selectionFlags.set(0, 0);
                    adapter.allSelected = false;
				} else {
					adapter.selectionFlags.set(0, 1);
                    adapter.allSelected = true;
					data.code = "All";
					data.name = "All Networks";

				}

				if (LinkUtils.selectedNetworks.contains(item)) {
					LinkUtils.selectedNetworks.remove(item);
				} else {
					LinkUtils.selectedNetworks.add(item);
				}
			}
		}

		// Example: removing the last selected network leaves size 0, so the header is greyed and
		// disabled.
		if (LinkUtils.selectedNetworks.size() > 0) {

			adapter.headerText.setTextColor(adapter.context.getResources()
					.getColor(R.color.blue));

			adapter.headerText.setEnabled(true);
		} else {

			adapter.headerText.setTextColor(adapter.context.getResources()
					.getColor(R.color.light_black));
			adapter.headerText.setEnabled(false);
		}

		Log.e("DATA", LinkUtils.selectedNetworks.toString());
		// Redraws the rows from the updated flags.
		adapter.notifyDataSetChanged();
	}
}
