/*
 * Shows a dialog with no title that lists info.genderList through a CategorySelectAdapter. It
 * reuses the dialog_list layout with the save button hidden, so a row tap is the only way to
 * choose. That tap goes to a PositionPickerItemClickListener, which is given this listener and the
 * dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import module.common.ui.CategorySelectAdapter;

/**
 * Shows gender picker dialog.
 */
@SuppressWarnings("WeakerAccess")
class GenderPickerClick implements View.OnClickListener {

    /**
     * Account screen that supplies the gender list and hosts the dialog; the row-tap listener
     * reaches it through this field.
     */
    final ActivityAccountInfo info;

    GenderPickerClick(ActivityAccountInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(info);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_list);
        TextView title = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
        ListView listview = (ListView) dialog.findViewById(R.id.listview);
        Button saveBtn = (Button) dialog.findViewById(R.id.btn_save);
        saveBtn.setVisibility(View.GONE);
        title.setText("Select gender");
        // A new adapter is built on each click over the current genderList, so changes to the list
        // show up the next time the dialog opens.
        CategorySelectAdapter adapter = new CategorySelectAdapter(info, info.genderList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new PositionPickerItemClickListener(this, dialog));
        dialog.show();
    }
}
