/*
 * Adds a tapped trait from the choose grid to ActivityMyTraits' selection when no selected trait
 * shares its name. It then rebuilds the select grid around the list and scrolls that grid to its
 * last entry.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Iterator;

import module.common.config.LinkUtils;
import module.traits.TraitGridAdapter;
import module.traits.TraitItem;

class TraitsItemClickListener implements AdapterView.OnItemClickListener {
   final ActivityMyTraits traits;

   TraitsItemClickListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      TraitItem item = (TraitItem)this.traits.chooseGrid.getItemAtPosition(position);
      String name = item.name;
      Iterator iterator = this.traits.traitList.iterator();
      boolean alreadySelected = false;

      // The loop body runs once: scanning stops at the first name match or at the end, then the
      // checks below run and the method returns.
      while(true) {
         if(iterator.hasNext()) {
            if(!((TraitItem)iterator.next()).name.equals(name)) {
               continue;
            }

            alreadySelected = true;
         }

         // At most five distinct traits can be selected
         if(this.traits.traitList.size() < 5 && !alreadySelected) {
            this.traits.traitList.add(item);
            // -1 is GridView.AUTO_FIT, letting the grid fit as many columns as its width allows.
            this.traits.selectGrid.setNumColumns(-1);
            LinkUtils.recentPosts = new ArrayList(this.traits.traitList);
            ActivityMyTraits target = this.traits;
            ActivityMyTraits activity = this.traits;
            target.traitsAdapter = new TraitGridAdapter(activity, activity.traitList, this.traits.chooseGrid, this.traits.scrollView, this.traits.selectGrid);
            this.traits.selectGrid.setAdapter(this.traits.traitsAdapter);
         }

         // Unless a search has set isLoaded, the choose grid is hidden after every tap, even one
         // that added nothing.
         if(!this.traits.isLoaded) {
            this.traits.chooseGrid.setVisibility(8);
         }

         this.traits.selectGrid.post(new TraitsItemScrollRunnable(this));
         return;
      }
   }
}
