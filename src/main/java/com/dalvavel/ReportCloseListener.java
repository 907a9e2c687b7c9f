/*
 * Closes the report screen. If rootLayout is already hidden, as it is after ReportSubmitListener
 * sends a report, it first sets RESULT_OK with an empty intent; otherwise it finishes with no
 * result.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ReportCloseListener implements View.OnClickListener {
    final ActivityReportPost report;

    ReportCloseListener(ActivityReportPost activityReportPost) {
        report = activityReportPost;
    }

	@Override
	public void onClick(View v) {
		if (report.rootLayout.getVisibility() != View.VISIBLE) {
			Intent intent = new Intent();
			report.setResult(Activity.RESULT_OK, intent);
			report.finish();
		} else {
			report.finish();
		}
	}
}
