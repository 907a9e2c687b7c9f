/*
 * Handles a tap on a school row. It stores the row's id on the activity, shows the decoded name in
 * schoolView and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.category.SchoolItem;

class SchoolItemClickListener2 implements AdapterView.OnItemClickListener {
    
    final SchoolDialogClickListener parent;
    
    private final Dialog dialog;
    
    SchoolItemClickListener2(SchoolDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long rowId) {
        SchoolItem item = (SchoolItem) adapterView.getItemAtPosition(position);
        // The id goes into cityName, which SaveProfileClickListener later sends with the profile
        // save.
        parent.activity.cityName = item.id;
        parent.activity.schoolView.setText(module.common.config.LinkUtils
                .fromHtmlSafe(module.common.config.LinkUtils
                        .decodeSpecialChars(item.name)));
        dialog.dismiss();
    }
}
