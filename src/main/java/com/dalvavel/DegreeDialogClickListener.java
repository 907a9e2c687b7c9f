/*
 * Opens a degree picker for ActivityPersonalInfo whose list is filled asynchronously. An initially
 * empty Category list is shared by the CategoryAdapter and the CategoryLoadTask. The task also
 * receives the footer view. DegreeItemClickListener reads the tapped Category from the adapter and
 * closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.category4.Category;
import module.category4.CategoryAdapter;
import module.category4.CategoryLoadTask;

/**
 * An anonymous `View.OnClickListener`, used to open a dialog to select a degree.
 * @see ActivityPersonalInfo
 */
class DegreeDialogClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    DegreeDialogClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The list starts empty; the adapter and the load task work on this same instance.
        ArrayList<Category> categories = new ArrayList<>();
        final Dialog dialog2 = new Dialog(owner);

        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setContentView(R.layout.dialog_list);
        TextView headerTextView2 = (TextView)dialog2.findViewById(R.id.textViewDialogHeader);
        ListView listView2 = (ListView)dialog2.findViewById(R.id.listview);
        headerTextView2.setText("Select degree");
        Button dialogButton = (Button) dialog2.findViewById(R.id.btn_save);
        dialogButton.setVisibility(View.GONE);
        // The dialog is shown before any data arrives, so it first appears with only the footer.
        dialog2.show();
        LayoutInflater inflater = (LayoutInflater)
                owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.footer_layout, null, false);
        // The footer is added before setAdapter, which older Android versions require. Passing
        // false for isSelectable keeps the footer from being clicked.
        listView2.addFooterView(footerView, null, false);
        CategoryAdapter adapter = new CategoryAdapter(owner, categories);
        listView2.setAdapter(adapter);
        // The task receives the adapter and the footer, so it can update both once loading ends.
        new CategoryLoadTask(owner, adapter, footerView, categories).execute(new String[0]);
        listView2.setOnItemClickListener(new DegreeItemClickListener(this, dialog2));

    }
}
