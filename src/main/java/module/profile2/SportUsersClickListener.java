/*
 * Opens a dialog listing users who share a tapped pursuit's sport and starts loading its first
 * page. It resets the adapter's shared users, offset and pageState, wraps that shared list in a
 * UserListAdapter, runs a UserLoadTask at offset 0, then installs a scroll listener for later
 * pages and a close-button listener.
 */
package module.profile2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvavel.R;

class SportUsersClickListener implements android.view.View.OnClickListener {
	
	final PursuitAdapter adapter;
	private final LayoutInflater inflater;
    private final PursuitItem item;
    SportUsersClickListener(PursuitAdapter pursuitadapter, LayoutInflater layoutinflater, PursuitItem pursuititem)
    {
        adapter = pursuitadapter;
        inflater = layoutinflater;
        item = pursuititem;
    }

    @Override
    public void onClick(View view) {
		// Clearing the shared list removes users left over from a previous dialog before this one
		// shows them.
		adapter.users.clear();
		// each dialog starts loading from the first page
		adapter.offset = 0;
		adapter.pageState = 1;
		final Dialog dialog = new Dialog(adapter.context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_contacts);
		dialog.show();

		((TextView) dialog.findViewById(R.id.textView)).setText("USERS");
		ImageButton ib_close = (ImageButton) dialog
				.findViewById(R.id.imageButton_close);
		TextView emptyView = (TextView) dialog
				.findViewById(R.id.textView_no_user);
		ListView listView = (ListView) dialog
				.findViewById(R.id.listView_contacts);
		View footerView = inflater.inflate(
				R.layout.footer_layout, null, false);
		// The footer doubles as the progress view that UserLoadTask shows and hides; it is added
		// as not selectable.
		listView.addFooterView(footerView, null, false);
		
		UserListAdapter adapter1 = new UserListAdapter(adapter.context, adapter.users);
		listView.setAdapter(adapter1);
		// showAll is passed as false, and the list's scroll listener passes false for later pages
		// too.
		adapter.new UserLoadTask(adapter.context, listView, adapter.filter, item.sport, 
				footerView, adapter1, adapter.offset,
				emptyView, false).execute();
		listView.setOnScrollListener(new UserListScrollListener(this, listView, item, footerView, adapter1, emptyView));
		ib_close.setOnClickListener(new DialogDismissListener(this, dialog));
	}
}
