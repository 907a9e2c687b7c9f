/*
 * Shows GroupItem rows, each with a title and a switch, and starts a ChangeGroupTask through
 * GroupSwitchListener when a switch flips. The constructors read the current user's id from
 * UserDatabase once, opening and closing it around the read. The listener reads context and userId
 * straight from these fields and keeps its task in updateTask. When forcedChecked is set, it
 * overrides every item's status.
 */
package module.groups;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvavel.R;
import com.module.widget.MySwitch;

import java.util.List;

import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.group.ChangeGroupTask;

public class GroupListAdapter extends BaseAdapter {

	Context context;
	private List<GroupItem> groups;
	/**
	 * When null, each row follows its item's status; when non-null, every switch takes the same
	 * state.
	 */
	Boolean forcedChecked;
	MySwitch switchView;
	String userId;

	ChangeGroupTask updateTask;

	public GroupListAdapter(Context context, List<GroupItem> groupList,
			MySwitch switchView) {
		this.switchView = switchView;
		this.context = context;
		groups = groupList;
		UserDatabase database= UserDatabase.getInstance(context);
		database.open();
		userId=database.getUser().userId;
		database.close();

	}

	public GroupListAdapter(Context context, List<GroupItem> notificationList,
			MySwitch switchView, Boolean ischanged) {
		this.switchView = switchView;
		this.context = context;
		groups = notificationList;
		forcedChecked = ischanged;
		UserDatabase database= UserDatabase.getInstance(context);
		database.open();
		userId=database.getUser().userId;
		database.close();
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, and the recycled convertView is ignored.
		convertView = inflater.inflate(R.layout.item_group, parent, false);

		TextView groupname = (TextView) convertView
				.findViewById(R.id.textViewGroupname);
		MySwitch toggleButton = (MySwitch) convertView
				.findViewById(R.id.togglebuttongroup);

		toggleButton.setId(position);

		final GroupItem g = groups.get(position);

		groupname.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(g.title)));
		
		if (forcedChecked == null) {
			if (g.status != null && g.status.length() > 0) {
				// For example, status "Y" shows unchecked and "n" shows checked; a null or empty
				// status leaves the layout's default state.
				if (g.status.equalsIgnoreCase("y")) {
					toggleButton.setChecked(false);
				} else {
					toggleButton.setChecked(true);
				}
			}
		} else {
			Log.e("flag", "not");
			// false shows every switch checked, true shows every switch unchecked.
			if (!forcedChecked) {
				toggleButton.setChecked(true);
			} else {
				toggleButton.setChecked(false);
			}

		}

		// The listener is attached after the setChecked calls above, so setting the initial state
		// does not send a change request.
		toggleButton.setOnCheckedChangeListener(new GroupSwitchListener(this,
				toggleButton, g));

		return convertView;
	}

}
