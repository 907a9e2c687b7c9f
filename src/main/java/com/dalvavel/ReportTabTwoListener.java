/*
 * Selects the second report reason the same way ReportTabOneListener selects the first. It enables
 * send and stores reasonRow2's tag as the draft. It highlights row two and bolds its label, and
 * resets the other rows.
 */
package com.dalvavel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

class ReportTabTwoListener implements View.OnClickListener {
    final ActivityReportPost report;

    ReportTabTwoListener(ActivityReportPost activityReportPost) {
        report = activityReportPost;
    }

	@Override
	public void onClick(View v) {
		report.sendText.setEnabled(true);
		report.sendText.setTextColor(Color.parseColor("#29ABE1"));

		// A later tap on another reason row overwrites draft, so the last reason chosen is the one
		// submitted.
		report.draft = report.reasonRow2.getTag().toString();

		report.reasonRow1.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow2.setBackgroundColor(report.getResources().getColor(
				R.color.creamblack));
		report.reasonRow3.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow4.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow5.setBackgroundColor(report.getResources().getColor(
				R.color.white));
		report.reasonRow6.setBackgroundColor(report.getResources().getColor(
				R.color.white));

		// Every label's typeface is set, which clears a bold left by another reason's listener.
		report.offensiveLangText.setTypeface(null, Typeface.NORMAL);
		report.imInPhotoText.setTypeface(null, Typeface.BOLD);
		report.inappropriateText.setTypeface(null, Typeface.NORMAL);
		report.itsSpamText.setTypeface(null, Typeface.NORMAL);
		report.adultContentText.setTypeface(null, Typeface.NORMAL);
		report.disturbingContentText.setTypeface(null, Typeface.NORMAL);
	}
}
