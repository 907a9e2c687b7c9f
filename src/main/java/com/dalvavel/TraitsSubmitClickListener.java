/*
 * Saves the selected traits. Their names are joined into sessionKey, or sessionKey is emptied when
 * none are selected. A SaveTraitsTask is built and c is called on it, and the keyboard is then
 * hidden through saveView's window token.
 */
package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;

import module.traits.TraitItem;

class TraitsSubmitClickListener implements View.OnClickListener {
   final ActivityMyTraits traits;

   TraitsSubmitClickListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.traits.traitList != null && this.traits.traitList.size() > 0) {
         // Join the selected trait names into a comma-separated list
         StringBuilder builder = new StringBuilder();
         Iterator iterator = this.traits.traitList.iterator();

         while(iterator.hasNext()) {
            TraitItem item = (TraitItem)iterator.next();
            builder.append(item.name);
            builder.append(",");
         }

         // Deleting the last character drops the trailing comma, so "calm" and "kind" give
         // "calm,kind". The list is non-empty here, so the builder always has at least one
         // character to delete.
         builder.deleteCharAt(builder.length() - 1);
         this.traits.sessionKey = builder.toString();
         (this.traits.new SaveTraitsTask(this.traits)).c(new String[0]);
      } else {
         this.traits.sessionKey = "";
         (this.traits.new SaveTraitsTask(this.traits)).c(new String[0]);
      }

      InputMethodManager inputManager = (InputMethodManager)this.traits.getSystemService("input_method");
      ActivityMyTraits activity = this.traits;
      inputManager.hideSoftInputFromWindow(activity.saveView.getWindowToken(), 0);
   }
}
