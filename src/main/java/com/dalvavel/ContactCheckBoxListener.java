/*
 * Toggles one contact's selection in the contact picker list, keeping three copies of that choice
 * in step: the adapter's checkedStates entry, the contact's selected flag (1 or 0), and the row's
 * check box.
 */
package com.dalvavel;

import android.view.View;

class ContactCheckBoxListener implements View.OnClickListener {
    final ActivitySelectContact.ContactAdapter contactAdapter;
    private final ActivitySelectContact.ContactAdapter.ItemHolder holder;
    private final int position;

    ContactCheckBoxListener(ActivitySelectContact.ContactAdapter contactAdapter, ActivitySelectContact.ContactAdapter.ItemHolder holder, int position) {
        this.contactAdapter = contactAdapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // The branch follows what the box shows before this code runs; position must be a valid
        // index in both checkedStates and contacts.
        if (holder.checkBox.isChecked()) {
            contactAdapter.checkedStates.set(position, false);
            contactAdapter.selectContact.contacts.get(position).selected = 0;
            holder.checkBox.setChecked(false);
        } else {
            contactAdapter.checkedStates.set(position, true);
            contactAdapter.selectContact.contacts.get(position).selected = 1;
            holder.checkBox.setChecked(true);
        }
    }
}
