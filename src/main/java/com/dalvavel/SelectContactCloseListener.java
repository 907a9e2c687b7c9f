/*
 * Closes the contact picker by finishing its activity, without setting any result here.
 */
package com.dalvavel;

import android.view.View;

class SelectContactCloseListener implements View.OnClickListener {
    final ActivitySelectContact selectContact;

    SelectContactCloseListener(ActivitySelectContact selectContact) {
        this.selectContact = selectContact;
    }


    @Override
    public void onClick(View view) {
        selectContact.finish();
    }
}
