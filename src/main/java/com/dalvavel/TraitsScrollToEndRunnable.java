/*
 * Moves the select grid's selection to its last adapter item, for example position 3 when four
 * items are shown.
 */
package com.dalvavel;

class TraitsScrollToEndRunnable implements Runnable {
   final ActivityMyTraits traits;

   TraitsScrollToEndRunnable(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void run() {
      this.traits.selectGrid.setSelection(this.traits.traitsAdapter.getCount() - 1);
   }
}
