package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;

/**
 * A touch on the grid of chosen bubbles keeps the gesture for the grid and puts the cursor in its
 * input cell, the last cell after the chosen items, with the keyboard shown.
 */
class SelectGridTouchListener implements View.OnTouchListener {

    final Context context;

    SelectGridTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            GridView grid = (GridView) v;
            View inputCell = grid.getChildAt(grid.getCount() - 1 - grid.getFirstVisiblePosition());
            EditText input = (EditText) inputCell.findViewById(R.id.editText1);
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception e) {
            // The input cell is scrolled out of view or not laid out yet.
            e.printStackTrace();
        }
        return false;
    }
}
