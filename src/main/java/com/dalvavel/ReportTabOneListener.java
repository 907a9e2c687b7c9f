/*
 * Selects the first report reason. It enables the send button, stores the row's tag as the draft
 * reason, and highlights row one and bolds its label. The other five rows go white and their
 * labels go back to normal weight.
 */
package com.dalvavel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

class ReportTabOneListener implements View.OnClickListener {

    final ActivityReportPost report;

    ReportTabOneListener(ActivityReportPost activityReportPost) {
        report = activityReportPost;
    }

	@Override
	public void onClick(View v) {
		report.sendText.setEnabled(true);
		report.sendText.setTextColor(Color.parseColor("#29ABE1"));

		// The tag's string becomes the reason that ReportSubmitListener sends, so this row must
		// carry a tag; a null tag throws here.
		report.draft = report.reasonRow1.getTag().toString();

		report.reasonRow1.setBackgroundColor(report.getResources().getColor(
				R.color.creamblack));
		report.reasonRow2.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow3.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow4.setBackgroundColor(report.getResources().getColor(
				R.color.white));

		report.reasonRow5.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow6.setBackgroundColor(report.getResources().getColor(
				R.color.white));

		// Only this label is bold, so the chosen reason stands out in its text as well as its
		// background.
		report.offensiveLangText.setTypeface(null, Typeface.BOLD);
		report.imInPhotoText.setTypeface(null, Typeface.NORMAL);
		report.inappropriateText.setTypeface(null, Typeface.NORMAL);
		report.itsSpamText.setTypeface(null, Typeface.NORMAL);
		report.adultContentText.setTypeface(null, Typeface.NORMAL);
		report.disturbingContentText.setTypeface(null, Typeface.NORMAL);

	}
}
