/*
 * Adds the tapped entry from chooseGrid to the activity's selectedItems and rebuilds the green
 * bubble adapter on selectGrid. It then hides the choice grid and scrolls the selection to its
 * last bubble.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import module.common.model.ApiResponse;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    
    final ActivityFitnessApps activity;

    ItemSelectListener(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        ApiResponse item = (ApiResponse) activity.chooseGrid
                .getItemAtPosition(position);
        Boolean exist = false;
        // Duplicates are detected by name. A repeat tap leaves the list unchanged but still hides
        // the grid and scrolls.
        for (ApiResponse select : activity.selectedItems) {
            if (select.name.equals(item.name)) {
                exist = true;
            }
        }
        if(!exist) {
        activity.selectedItems.add(item);
        // A new adapter is built over the same selectedItems list on each addition, so the grid
        // shows the list's current contents.
        activity.selectAdapter = new module.fitness.GreenBubbleAdapter(activity,
                activity.selectedItems, activity.chooseGrid, activity.scrollView,activity.selectGrid);
        activity.selectGrid.setAdapter(activity.selectAdapter);
        }
        // The choice grid is hidden after every tap, including a repeated one.
        activity.chooseGrid.setVisibility(View.GONE);
        // Posting runs the scroll on a later pass of the UI thread's message queue, after this
        // handler has returned and the new adapter is set.
        activity.selectGrid.post(new ScrollToLastRunnable3(this));
    }
}
