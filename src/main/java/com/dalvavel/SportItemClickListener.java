/*
 * Adds an entry tapped in chooseGrid to the activity's pastJobs list, unless one with the same
 * name is already there. It then rebuilds the SelectedAdapter over that list, hides chooseGrid and
 * scrolls selectGrid to its last item.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import module.common.model.ApiResponse;
import module.profile.SelectedAdapter;

class SportItemClickListener implements AdapterView.OnItemClickListener {
		SportItemClickListener(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			ApiResponse selected = (ApiResponse) activity.chooseGrid
					.getItemAtPosition(arg2);
			String sportChosen = selected.name;
			boolean found = false;
			for (ApiResponse sport : activity.pastJobs) {
				// Duplicates are found by exact, case-sensitive name, not by id.
				if (sport.name.equals(sportChosen)) {
					found = true;
					break;
				}
			}
			if (!found) {
				activity.pastJobs.add(selected);
				activity.adapter = new SelectedAdapter(
						activity,
						activity.pastJobs,
						activity.chooseGrid, activity.selectGrid, activity.scrollView);
				activity.selectGrid.setAdapter(activity.adapter);

			}

			activity.chooseGrid.setVisibility(View.GONE);
			// This runs even when nothing was added, so a repeated pick still closes the chooser
			// and scrolls.
			activity.selectGrid.post(new ScrollToLastRunnable(this));

		}
	}
