/*
 * Shows the competition level list dialog for the activity's own level label, not an added row's.
 * ShowLevelPickerItemClickListener writes the choice to compLevelText and pursuitText, then closes
 * the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import module.common.ui.CategorySelectAdapter;

class ShowLevelPickerClickListener implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    ShowLevelPickerClickListener(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View arg0) {
        // Each click builds a fresh dialog with no title and a transparent window background.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_list);

        final TextView textViewDialogHeader = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
        final ListView listview = (ListView) dialog.findViewById(R.id.listview);

        final Button btnClose = (Button) dialog.findViewById(R.id.btn_save);
        // The save button is hidden; choosing an item is what closes the dialog in this code.
        btnClose.setVisibility(View.GONE);

        textViewDialogHeader.setText("Select competition level");
        listview.setAdapter(new CategorySelectAdapter(activity,activity.levels));
        listview.setOnItemClickListener(new ShowLevelPickerItemClickListener(this, dialog));

        dialog.show();
    }
}
