/*
 * Shows a list dialog of the activity's competition levels for one added pursuit row.
 * LevelPickerItemClickListener writes the chosen entry to that row's level label and dismisses the
 * dialog.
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

class LevelPickerClickListener implements View.OnClickListener {
    private final TextView levelView;
    final AddPursuitClickListener outer;

    LevelPickerClickListener(final AddPursuitClickListener Listener, final TextView levelText) {
        outer = Listener;
        levelView = levelText;
    }

    @Override
    public void onClick(final View view) {
        // A new dialog is built on every click, so nothing carries over between openings.
        final Dialog dialog = new Dialog(outer.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the dialog_list layout's own drawing
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_list);

        final TextView textViewDialogHeader = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
        final ListView listview = (ListView) dialog.findViewById(R.id.listview);
        final Button btnClose = (Button) dialog.findViewById(R.id.btn_save);
        // The save button is hidden; picking an item closes the dialog instead.
        btnClose.setVisibility(View.GONE);

        textViewDialogHeader.setText("Select competition level");
        listview.setAdapter(new CategorySelectAdapter(outer.activity, outer.activity.levels));
        listview.setOnItemClickListener(new LevelPickerItemClickListener(this, levelView, dialog));

        dialog.show();
    }
}
