/*
 * Opens a title-less dialog listing the activity's carrierList through a CategorySelectAdapter
 * each time the bound view is tapped. A tap on a row is handled by NumberPickerItemClickListener,
 * which is handed this listener and the dialog.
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

class CarrierPickerClickListener2 implements View.OnClickListener {

    final ActivityAccountInfo activity;

    CarrierPickerClickListener2(ActivityAccountInfo parent) {
        activity = parent;
    }

    @Override
    public void onClick(View view) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The transparent window background leaves only the dialog_list layout's own
                    // drawing visible.
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_list);

                    TextView header = (TextView) dialog
                            .findViewById(R.id.textViewDialogHeader);
                    ListView listView = (ListView) dialog
                            .findViewById(R.id.listview);
                    Button save = (Button) dialog.findViewById(R.id.btn_save);
                    // With the save button hidden, a tap on a row is how the dialog acts on a
                    // choice.
                    save.setVisibility(View.GONE);
                    header.setText("Select carrier");
                    // A new adapter is built on every tap, so the list shows carrierList as it
                    // stands at that moment.
                    CategorySelectAdapter carrierAdapter = new CategorySelectAdapter(activity, activity.carrierList);
                    listView.setAdapter(carrierAdapter);
                    listView.setOnItemClickListener(new NumberPickerItemClickListener(this, dialog));
                    dialog.show();
                }
    }
