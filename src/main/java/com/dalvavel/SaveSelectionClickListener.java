package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.model.ApiResponse;

/**
 * Stores the selected names and starts the save task, then hides the keyboard.
 */
class SaveSelectionClickListener implements View.OnClickListener {
    
    final ActivityFitnessApps activity;

    SaveSelectionClickListener(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.selectedItems!=null && activity.selectedItems.size()>0) {
            // Names are joined with ",", and the trailing comma is removed: a and b give "a,b".
            StringBuilder builder = new StringBuilder();
            for (ApiResponse category : activity.selectedItems) {
                builder.append(category.name).append(",");

            }

            // The builder cannot be empty here because the list has at least one item.
            builder.deleteCharAt(builder.length() - 1);
            activity.selectedLevel=builder.toString();
            activity.new SaveFitnessTask(activity).executeTask(new String[0]);
        } else {
            // With nothing selected, selectedLevel keeps whatever value it already had.
            activity.new SaveFitnessTask(activity).executeTask(new String[0]);
        }
        
        // The keyboard is hidden on both paths, after the task has been started.
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.saveText.getWindowToken(), 0);
    }
}
