/*
 * Opens a college picker when clicked. Each click builds a fresh untitled dialog with a
 * transparent background and fills its list asynchronously through LoadCategoriesTask. Item taps
 * go to CollegeItemClickListener5, which writes the choice back to the activity and closes the
 * dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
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

class CollegePickerClickListener2 implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    CollegePickerClickListener2(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The same list instance is given to both the adapter and the load task, and it starts
        // empty on every click.
        final ArrayList<SchoolItem> list = new ArrayList<SchoolItem>();

        final Dialog dialog = new Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_list);

        // Set dialog title
        TextView header = (TextView) dialog
                .findViewById(R.id.textViewDialogHeader);
        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        header.setText("Select college");
        LayoutInflater mInflater = (LayoutInflater) owner
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = mInflater.inflate(R.layout.footer_layout,
                null, false);
        // The footer is added with isSelectable false so it cannot be picked. It is added before
        // setAdapter, which older Android versions require for footers, and it is also handed to
        // the load task.
        listView.addFooterView(footerView, null, false);
        Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
        // The save button from the shared dialog_list layout is hidden, because a choice is
        // applied as soon as a row is tapped.
        saveButton.setVisibility(View.GONE);
        dialog.show();
        CategoryAdapter adapter = new CategoryAdapter(
                owner, list);

        // Set the adapter
        listView.setAdapter(adapter);
        // No arguments are passed in the array; the footer, adapter and list reach the task
        // through its constructor.
        new LoadCategoriesTask(owner, footerView, adapter, list).executeTask(new String[]{});
        // Set the list view item click listener
        listView.setOnItemClickListener(new CollegeItemClickListener5(this, dialog));
    }
}
