/*
 * Opens a carrier picker for ActivityPersonalInfo2. It builds a title-less dialog with a
 * transparent background from dialog_list and fills its list from owner.carrierList through a
 * CategorySelectAdapter. CarrierItemClickListener then stores the choice and closes the dialog.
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

/**
 * An anonymous `View.OnClickListener` that opens a dialog box that contains various carrier
 * options
 * @see ActivityPersonalInfo2
 * @see Dialog
 * @see ListView
 */
class CarrierDialogClickListener implements View.OnClickListener {

    final ActivityPersonalInfo2 owner;

    CarrierDialogClickListener(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog2 = new Dialog(owner);
        // Android requires window features to be requested before setContentView, so this comes
        // first.
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setContentView(R.layout.dialog_list);
        TextView headerTextView2 = (TextView) dialog2.findViewById(R.id.textViewDialogHeader);
        ListView listView2 = (ListView) dialog2.findViewById(R.id.listview);
        Button dialogButton = (Button) dialog2.findViewById(R.id.btn_save);
        // With the save button hidden, tapping a row is the only way to choose.
        dialogButton.setVisibility(View.GONE);
        headerTextView2.setText("Select carrier");
        // A row's position in carrierList becomes the stored carrier code as position + 1.
        CategorySelectAdapter adapter = new CategorySelectAdapter(owner, owner.carrierList);
        listView2.setAdapter(adapter);
        listView2.setOnItemClickListener(new CarrierItemClickListener(this, dialog2));
        dialog2.show();
    }
}
