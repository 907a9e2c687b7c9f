/*
 * On touch, focuses the edit text in the select-grid cell placed after the selected traits and
 * shows the keyboard when the finger lifts. Both paths return false, so the touch is never
 * consumed.
 */
package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class TraitsTouchFocusListener implements View.OnTouchListener {
   final ActivityMyTraits traits;

   TraitsTouchFocusListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // Asking the parent not to intercept keeps this gesture with the touched view instead of
      // letting a scrolling parent take it.
      view.getParent().requestDisallowInterceptTouchEvent(true);

      try {
         // Focus the input cell placed after the selected traits and show the keyboard
         ((EditText)this.traits.selectGrid.getChildAt(this.traits.traitList.size()).findViewById(R.id.editText1)).requestFocus();
         if (event.getAction() == MotionEvent.ACTION_UP) {
            ((InputMethodManager)this.traits.getSystemService("input_method")).toggleSoftInput(2, 1);
         }
         return false;
      } catch(Exception e) {
         e.printStackTrace();
         return false;
      }
   }
}
