/*
 * Removes one selected entry when its remove control is clicked, copies the adapter's remaining
 * items into the shared recent-profiles list and refreshes the grid.
 */
package module.professional;

import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class ProfessionalRemoveListener implements View.OnClickListener {
	final ProfessionalSelectedAdapter owner;

	private final int position;

	ProfessionalRemoveListener(ProfessionalSelectedAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		owner.items.remove(position);
		LinkUtils.recentProfiles.remove(position);
		// The index-based removal just above is replaced by this fresh copy, so the copy decides
		// the final content.
		LinkUtils.recentProfiles = new ArrayList<ApiResponse>(owner.items);
		owner.notifyDataSetChanged();
	}
}
