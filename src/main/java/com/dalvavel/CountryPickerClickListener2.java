/*
 * Opens a country picker when clicked. Each click builds a fresh untitled, transparent dialog from
 * dialog_list and loads its rows through CountryLoadTask. Taps go to CountryItemClickListener3,
 * which stores the chosen country and closes the dialog.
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

import module.common.model.ApiResponse;
import module.lookup.CategoryAdapter;
import module.lookup.CountryLoadTask;

class CountryPickerClickListener2 implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    CountryPickerClickListener2(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Starts empty on each click. The same instance backs the adapter and is handed to the
        // load task.
        final ArrayList<ApiResponse> list = new ArrayList<>();

        final Dialog dialog = new Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_list);
        // Set dialog title
        TextView header = (TextView) dialog
                .findViewById(R.id.textViewDialogHeader);
        Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
        // The dialog's save button is hidden; a row tap applies the choice directly.
        saveButton.setVisibility(View.GONE);
        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        header.setText("Select country");
        LayoutInflater mInflater = (LayoutInflater) owner
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = mInflater.inflate(R.layout.footer_layout,
                null, false);
        // The footer is not selectable, and it is added before setAdapter, which older Android
        // versions require. The load task also receives it.
        listView.addFooterView(footerView, null, false);
        dialog.show();
        CategoryAdapter adapter = new CategoryAdapter(
                owner, list);

        // Set the adapter
        listView.setAdapter(adapter);
        // The adapter, footer and list go to the task through the constructor; the argument array
        // is empty.
        new CountryLoadTask(owner, footerView, adapter, list).executeTask(new String[]{});
        listView.setOnItemClickListener(new CountryItemClickListener3(this, dialog));
    }
}
