/*
 * Opens a title-less list dialog for choosing interests and shows its save button. It hands the
 * list and the dialog to an InterestsDialogTask that loads the rows, and the save button's
 * listener later reads the selections back from the activity.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

class InterestsDialogClickListener implements View.OnClickListener {
    
    final ActivityEditProfile activity;

    InterestsDialogClickListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_list);
        TextView tvHeader = (TextView) dialog
                .findViewById(R.id.textViewDialogHeader);
        ListView listView = (ListView) dialog.findViewById(R.id.listview);

        Button btn_save = (Button) dialog.findViewById(R.id.btn_save);
        btn_save.setVisibility(View.VISIBLE);

        tvHeader.setText("Select interests");
        btn_save.setOnClickListener(new InterestsSaveClickListener(this,dialog));
        // The task is kept in interestsTask on the activity. This method never calls show on the
        // dialog; the dialog is passed to the task along with the list.
        activity.interestsTask = activity.new InterestsDialogTask(activity,listView,dialog);
        activity.interestsTask.executeTask(new String[0]);
    }
}
