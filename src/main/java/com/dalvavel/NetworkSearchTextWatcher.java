/*
 * Reruns the ActivityNetwork search whenever the search box text changes, replacing the current
 * load task with one built from the query passed through LinkUtils.encodeUrlParam, and keeps the
 * cursor at the end of the text.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;

class NetworkSearchTextWatcher implements TextWatcher {
   final ActivityNetwork network;

   NetworkSearchTextWatcher(ActivityNetwork activity) {
      this.network = activity;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      // Every edit reloads from offset 0; searchQuery keeps the text for the next pages.
      String query = this.network.searchBox.getText().toString();
      this.network.searchQuery = query;
      this.network.pendingRequests = 1;
      ActivityNetwork activity = this.network;
      activity.pageOffset = 0;
      // loadTask may still be null at this point, so a is called only on an existing task, just
      // before it is replaced.
      if (activity.loadTask != null) {
         activity.loadTask.a(true);
      }
      activity.loadTask = activity.new LoadNetworkTask(activity, activity.accountId, activity.userId, activity.pageOffset, LinkUtils.encodeUrlParam(query));
      this.network.loadTask.c(new String[0]);
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      // Setting the selection to the text length, for example 5 for "hello", keeps the cursor
      // after the last character.
      ActivityNetwork activity = this.network;
      activity.searchBox.setSelection(activity.searchBox.getText().toString().length());
   }
}
