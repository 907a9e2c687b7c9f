/*
 * Removes the bubble at a fixed position from the green adapter's items, rebuilds
 * LinkUtils.recentProfiles as a copy of the remaining items, and refreshes the grid so its rows
 * rebind with new positions.
 */
package module.fitness;

import android.view.View;

import java.util.ArrayList;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class RemoveClickListener implements View.OnClickListener
{
	final GreenBubbleAdapter adapter;
	private final int position;

	RemoveClickListener(GreenBubbleAdapter adapter, int position)
	{
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.items.remove(position);
		LinkUtils.recentProfiles.remove(position);
		LinkUtils.recentProfiles = new ArrayList<ApiResponse>(adapter.items);
		adapter.notifyDataSetChanged();
	}
}
