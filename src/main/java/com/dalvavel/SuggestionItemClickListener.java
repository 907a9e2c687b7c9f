/*
 * Adds a tapped suggestion to the selected interests unless an item with the same name is already
 * there. It then rebuilds the selected grid's adapter, hides the suggestions and scrolls to the
 * end.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import module.professional.ProfessionalSelectedAdapter;
import module.common.model.ApiResponse;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityProfessional activity;

    SuggestionItemClickListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ApiResponse obj = (ApiResponse) activity.chooseGrid
				.getItemAtPosition(position);
		boolean isAlreadyFound = false;
		String code = obj.name;

		// Duplicates are matched on name with equals. Example: picking the same name twice adds it
		// once, and the second tap only hides the list and scrolls.
		for (ApiResponse apiResponse : activity.items) {
			if (apiResponse.name.equals(code))

			{
				isAlreadyFound = true;
				break;
			}
		}

		if (isAlreadyFound == false) {
			activity.items.add(obj);

			// A new adapter is built over the updated items list and set on the grid, so the added
			// entry appears.
			activity.adapter = new ProfessionalSelectedAdapter(
					activity,
					activity.items,
					activity.chooseGrid,
					activity.scrollView,
					activity.selectGrid);
			activity.selectGrid.setAdapter(activity.adapter);
		}
		activity.chooseGrid.setVisibility(View.GONE);

		// The scroll is posted, so it runs after the grid has taken its new adapter.
		activity.selectGrid.post(new ScrollToLastAfterSelectRunnable(
				SuggestionItemClickListener.this));
	}
}
