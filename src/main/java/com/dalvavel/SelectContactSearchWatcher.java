/*
 * Filters the contact picker as the user types: after each change it rebuilds contacts and
 * checkedStates from allContacts, keeping names that start with the typed text, then installs a
 * new adapter. Nothing happens when allContacts is null or empty.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

class SelectContactSearchWatcher implements TextWatcher {
    final ActivitySelectContact selectContact;

    SelectContactSearchWatcher(ActivitySelectContact selectContact) {
        this.selectContact = selectContact;
    }


    @Override
    public void afterTextChanged(Editable s) {
        String name = selectContact.searchInput.getText().toString();
        // sortMode holds the length of the typed text and is the prefix length used in the test
        // below.
        selectContact.sortMode = name.length();
        if (selectContact.allContacts != null && selectContact.allContacts.size() > 0) {
            int len = selectContact.allContacts.size();
            selectContact.contacts.clear();
            selectContact.checkedStates.clear();
            for (int i = 0; i < len; i++) {
                // Case-insensitive prefix test; names shorter than the text are skipped. Example:
                // "an" keeps "Anna" but drops "Ban" and "A"; empty text keeps every contact.
                if (selectContact.sortMode <= selectContact.allContacts.get(i)
                        .name.length() && name.equalsIgnoreCase((String) selectContact.allContacts
                        .get(i).name.subSequence(0,
                                selectContact.sortMode))) {
                    selectContact.contacts.add(selectContact.allContacts.get(i));
                    // Check states come from checkedStatesCopy at the same index as allContacts,
                    // so those two lists must stay aligned.
                    selectContact.checkedStates.add(selectContact.checkedStatesCopy.get(i));
                }
            }
            selectContact.contactAdapter = selectContact.new ContactAdapter(selectContact, selectContact.contacts, selectContact.startPage,
                    selectContact.checkedStates);
            selectContact.contactList.setAdapter(selectContact.contactAdapter);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String strText = selectContact.searchInput.getText().toString();
        int text_length = strText.length();
        selectContact.searchInput.setSelection(text_length);
    }
}
