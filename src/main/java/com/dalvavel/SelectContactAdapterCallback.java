/*
 * Hides one contact row's progress bar from both methods it overrides, b() and a(), so the row's
 * spinner is removed whichever of the two callbacks fires.
 */
package com.dalvavel;

import android.view.View;

class SelectContactAdapterCallback implements com.d.a.l {
    final ActivitySelectContact.ContactAdapter contactAdapter;
    private final ActivitySelectContact.ContactAdapter.ItemHolder holder;

    SelectContactAdapterCallback(ActivitySelectContact.ContactAdapter contactAdapter, ActivitySelectContact.ContactAdapter.ItemHolder holder) {
        this.contactAdapter = contactAdapter;
        this.holder = holder;
    }


    @Override
    public void b() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
