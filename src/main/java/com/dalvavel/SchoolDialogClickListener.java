/*
 * Opens a list dialog for choosing a school. The dialog is shown at once with an empty
 * CategoryAdapter and a footer row, and a LoadCategoriesTask is started to fill it. Tapping a row
 * is handled by SchoolItemClickListener2, which stores the choice and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.category.CategoryAdapter;
import module.category.LoadCategoriesTask;
import module.category.SchoolItem;

class SchoolDialogClickListener implements View.OnClickListener {
    
    final ActivityEditProfile activity;

    SchoolDialogClickListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_list);
        TextView tvHeader = (TextView) dialog
                .findViewById(R.id.textViewDialogHeader);
        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        tvHeader.setText("Select school");

        Button btn_save = (Button) dialog.findViewById(R.id.btn_save);
        // The save button is hidden because a single tap on a row completes the choice.
        btn_save.setVisibility(View.GONE);
        View footer = LayoutInflater.from(activity).inflate(R.layout.footer_layout, null, false);
        // Passing false makes the footer not selectable, so tapping it does not reach the item
        // click listener.
        listView.addFooterView(footer, null, false);
        dialog.show();
        ArrayList<SchoolItem> schools = new ArrayList<SchoolItem>();
        CategoryAdapter adapter = new CategoryAdapter(activity, schools);
        listView.setAdapter(adapter);
        // The task receives the footer, the adapter and the same list object the adapter was built
        // on.
        new LoadCategoriesTask(activity, footer, adapter, schools).executeTask(new String[0]);
        listView.setOnItemClickListener(new SchoolItemClickListener2(this,dialog));
    }
}
