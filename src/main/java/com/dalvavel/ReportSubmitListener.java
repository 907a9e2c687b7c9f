/*
 * Handles the report screen's send button in two phases. While the reason form is visible, a tap
 * hides the keyboard and the form, relabels the button "Close", shows the submitted message and
 * starts SubmitReportTask. The task gets the chosen draft reason and the URL-encoded note. Once
 * the form is hidden, the next tap sets RESULT_OK and finishes.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;

class ReportSubmitListener implements View.OnClickListener {
    final ActivityReportPost report;

    ReportSubmitListener(ActivityReportPost activityReportPost) {
        report = activityReportPost;
    }

	@Override
	public void onClick(View v) {
		if (report.rootLayout.getVisibility() != View.VISIBLE) {

			Intent intent = new Intent();
			report.setResult(Activity.RESULT_OK, intent);
			report.finish();
		} else {

			InputMethodManager imgr = (InputMethodManager) report
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imgr.hideSoftInputFromWindow(report.sendText.getWindowToken(), 0);

			report.sendText.setText("Close");
			report.submitMsgText.setVisibility(View.VISIBLE);
			report.rootLayout.setVisibility(View.GONE);
			report.personalMessageText.setVisibility(View.GONE);
			report.editLayout.setVisibility(View.GONE);

			report.extraNote = report.reportEditText.getText().toString().trim();

			report.extraNote = LinkUtils.encodeUrlParam(report.extraNote);
			if (report.extraNote == null && report.extraNote.trim().length() < 0) {
				report.extraNote = "";
			}

			// Without reportData there is no post id, so the form is still hidden but no report is
			// sent.
			if (report.reportData != null) {

				report.new SubmitReportTask(report, report.accountId,
						report.accountKey, report.reportData.postId,
						report.draft, report.extraNote).execute(new String[0]);
			}
		}
	}
}
