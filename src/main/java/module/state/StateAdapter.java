/*
 * Shows each state's decoded name as a plain text row, reusing the category-select row layout with
 * its checkbox hidden. Rows are recycled through a ViewHolder kept as the view's tag. The adapter
 * reads the list it was given, so changes to that list appear after notifyDataSetChanged.
 */
package module.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.R;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

import java.util.List;

public class StateAdapter extends BaseAdapter {
	private Context context;
	private List<ApiResponse> states;

	/**
	 * Looked up once in the constructor and reused for every new row.
	 */
	LayoutInflater inflater;

	public StateAdapter(Context context, List<ApiResponse> states) {
		this.context = context;
		this.states = states;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return states.size();
	}

	@Override
	public Object getItem(int position) {
		return states.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_category_select, null);
			holder = new ViewHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.textView_listname);
			// The padding is 8 pixels on the left and right and 15 at the top and bottom, set once
			// when the row is created.
			holder.label.setPadding(8, 15, 8, 15);

			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox1);
			// The checkbox is hidden because a state row is chosen by tapping, not checked.
			holder.checkBox.setVisibility(View.GONE);
			convertView.setTag(holder);

		} else {
			// A recycled row already carries its holder, padding and hidden checkbox, so only the
			// text is updated below.
			holder = (ViewHolder) convertView.getTag();
		}

		// Position 0 may be the "Select state" placeholder added by LoadStatesTask.
		ApiResponse current = states.get(position);
		holder.label.setText(LinkUtils.fromHtmlSafe(LinkUtils
				.decodeSpecialChars(current.name)));
		return convertView;
	}

	static class ViewHolder {
		TextView label;
		CheckBox checkBox;
	}

}
