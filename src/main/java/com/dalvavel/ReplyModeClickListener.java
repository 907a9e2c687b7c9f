/*
 * Switches the message detail screen into reply mode. It makes the subject editable and puts the
 * cursor at the end of the reply text. It forces the keyboard up and marks the reply tab as
 * selected through button backgrounds, title colours and icons. It then swaps the main layout for
 * the reply layout and invite header.
 */
package com.dalvavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReplyModeClickListener implements View.OnClickListener {

    final ActivityMessageDetail activity;

    ReplyModeClickListener(ActivityMessageDetail activity) {
        this.activity = activity;
    }


    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {


        // The label shows a Re: prefix; the subject text itself is left as it is.
        activity.subjectLabel.setText("Re: ");
        activity.subjectEdit.setFocusable(true);
        activity.subjectEdit.setFocusableInTouchMode(true);
        activity.replyEdit.setCursorVisible(true);
        activity.replyEdit.requestFocus();
        // Setting the selection at the text length puts the cursor after any reply text already
        // typed.
        activity.replyEdit.setSelection(activity.replyEdit
                .getText().length());
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as
        // SendReplyClickListener does.
        imm.showSoftInput(activity.replyEdit,
                InputMethodManager.SHOW_FORCED);

        activity.replyButton
                .setBackgroundResource(R.drawable.msgbutton1);
        activity.archiveButton
                .setBackgroundResource(R.drawable.msgbutton2);
        activity.deleteButton
                .setBackgroundResource(R.drawable.msgbutton2);

        activity.titleView1.setTextColor(Color.parseColor("#FFFFFF"));
        activity.titleView2.setTextColor(Color.parseColor("#000000"));
        activity.titleView3.setTextColor(Color.parseColor("#000000"));

        activity.icon1.setImageResource(R.drawable.rightmsg1);
        activity.icon2.setImageResource(R.drawable.rightmsg4);
        activity.icon3.setImageResource(R.drawable.rightmsg2);

        activity.mainLayout.setVisibility(View.GONE);
        activity.replyLayout.setVisibility(View.VISIBLE);
        activity.headerInvite.setVisibility(View.VISIBLE);
        activity.topLayout.setVisibility(View.GONE);
        activity.subjectEdit.setSelection(activity.subjectEdit.getText().length());
        activity.subjectEdit.setCursorVisible(true);
    }
}
