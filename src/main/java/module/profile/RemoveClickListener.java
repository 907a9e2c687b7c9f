/*
 * Removes the entry at the bound position from the adapter, refreshes the grid, then replaces the
 * shared recent-profiles list with a copy of the remaining items.
 */
package module.profile;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class RemoveClickListener implements View.OnClickListener {
	final SelectedAdapter owner;
	private final int position;

	RemoveClickListener(SelectedAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		owner.items.remove(position);
		owner.notifyDataSetChanged();
		LinkUtils.recentProfiles.remove(position);
		LinkUtils.recentProfiles = new ArrayList<ApiResponse>(owner.items);
	}
}
