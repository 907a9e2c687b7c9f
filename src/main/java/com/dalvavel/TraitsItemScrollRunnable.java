/*
 * Selects the select grid's last item, at the adapter count minus one, after
 * TraitsItemClickListener has installed a new adapter.
 */
package com.dalvavel;

class TraitsItemScrollRunnable implements Runnable {
   final TraitsItemClickListener listener;

   TraitsItemScrollRunnable(TraitsItemClickListener itemListener) {
      this.listener = itemListener;
   }

   @Override
   public void run() {
      this.listener.traits.selectGrid.setSelection(this.listener.traits.traitsAdapter.getCount() - 1);
   }
}
