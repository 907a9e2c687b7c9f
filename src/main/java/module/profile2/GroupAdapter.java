/*
 * Shows a list of groups held as ContactData, where each row displays the group's id field (filled
 * by ProfileParser.parseGroup from group_title) in the BLUENEW color. Each row also gets a
 * GroupClickListener that starts ActivityGroupWall for that group.
 */
package module.profile2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;

public class GroupAdapter extends BaseAdapter {
	/**
	 * Package-visible so that GroupClickListener can build its Intent and start the activity from
	 * this context.
	 */
	Context context;

	private List<ContactData> groups;

	public GroupAdapter(Context context, List<ContactData> groups) {
		this.context = context;
		this.groups = groups;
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
	public View getView(int pos, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.item_group_profile, parent,
				false);

		TextView txtTitle = (TextView) rowView
				.findViewById(R.id.textView_listname);
		txtTitle.setTextColor(context.getResources().getColor(R.color.BLUENEW));
		ContactData group = groups.get(pos);
		txtTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils
				.decodeSpecialChars(group.id)));

		rowView.setOnClickListener(new GroupClickListener(this, group));
		return rowView;
	}
}
