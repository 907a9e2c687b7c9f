/*
 * Opens a title-less dialog listing a recruiter's connections and pages through them as the list
 * is scrolled. Each click builds a fresh dialog, footer and adapter over activity.connections,
 * resets pageIndex and starts ConnectionsTask for the first page. The same object then serves as
 * the list's scroll listener and starts later pages. list and footer hold the latest click's views
 * so that the scroll handler can hand them to each later task.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.contact.ContactListAdapter;

/**
 * "Connections (n)" on a recruiter's profile: lists the recruiter's connections in a dialog and
 * loads the next page when the list is scrolled near its end.
 */
class ConnectionsClickListener implements View.OnClickListener, AbsListView.OnScrollListener {
	final RecruiterProfileActivity activity;
	private ListView list;
	private View footer;

	ConnectionsClickListener(RecruiterProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();
		((TextView) dialog.findViewById(R.id.tv_header)).setText("CONNECTIONS");
		list = (ListView) dialog.findViewById(R.id.listView_contacts);
		footer = activity.inflater.inflate(R.layout.footer_layout, null, false);
		// The footer is added before setAdapter and cannot be selected; it counts in getCount,
		// which the scroll check relies on.
		list.addFooterView(footer, null, false);
		activity.connectionAdapter = new ContactListAdapter(activity, activity.connections);
		list.setAdapter(activity.connectionAdapter);
		// Reset so that a reopened dialog starts again from the first page rather than the last
		// offset reached.
		activity.pageIndex = 0;
		activity.new ConnectionsTask(activity, activity.recruiterId, list, activity.pageIndex, footer).executeTask();
		list.setOnScrollListener(this);
		((ImageButton) dialog.findViewById(R.id.imageButton_close)).setOnClickListener(new ProfileDialogCloseListener(dialog));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// No new page while one is loading or after a page came back empty.
		if (activity.canLoadMore == 1 && LinkUtils.loadedPages == 0 && list.getLastVisiblePosition() >= list.getCount() - 2) {
			// pageIndex is a row offset that moves by 10 per page (0, 10, 20). The check fires
			// once the last visible row is within two of the count, footer included: with 10 rows
			// plus the footer, count is 11 and the load starts when position 9 shows.
			activity.pageIndex += 10;
			activity.new ConnectionsTask(activity, activity.recruiterId, list, activity.pageIndex, footer).executeTask();
		}
	}
}
