/*
 * Marks one report reason as chosen: it enables sending, stores the chosen row's tag as the draft,
 * and restyles all six rows so only that one is highlighted and bold.
 */
package com.dalvavel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

class ReportPostTab2ClickListener implements View.OnClickListener {
    final ActivityReportPost reportPost;

    ReportPostTab2ClickListener(ActivityReportPost reportPost) {
        this.reportPost = reportPost;
    }


    @Override
    public void onClick(View view) {
        reportPost.sendText.setEnabled(true);
        reportPost.sendText.setTextColor(Color.parseColor("#29ABE1"));
        // The draft comes from the tag of reasonRow4, so that row must carry a tag or toString
        // throws a NullPointerException.
        reportPost.draft = reportPost.reasonRow4.getTag().toString();
        // Every row is reset to white and only reasonRow4 gets creamblack, so any earlier pick is
        // cleared.
        reportPost.reasonRow1.setBackgroundColor(reportPost.getResources().getColor(R.color.white));
        reportPost.reasonRow2.setBackgroundColor(reportPost.getResources().getColor(R.color.white));
        reportPost.reasonRow3.setBackgroundColor(reportPost.getResources().getColor(R.color.white));
        reportPost.reasonRow4.setBackgroundColor(reportPost.getResources().getColor(R.color.creamblack));
        reportPost.reasonRow5.setBackgroundColor(reportPost.getResources().getColor(R.color.white));
        reportPost.reasonRow6.setBackgroundColor(reportPost.getResources().getColor(R.color.white));
        reportPost.offensiveLangText.setTypeface(null, Typeface.NORMAL);
        reportPost.imInPhotoText.setTypeface(null, Typeface.NORMAL);
        reportPost.inappropriateText.setTypeface(null, Typeface.NORMAL);
        // Likewise only the spam label is bold; the other five go back to normal weight.
        reportPost.itsSpamText.setTypeface(null, Typeface.BOLD);
        reportPost.adultContentText.setTypeface(null, Typeface.NORMAL);
        reportPost.disturbingContentText.setTypeface(null, Typeface.NORMAL);
    }
}
