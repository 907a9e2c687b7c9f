/*
 * Binds profile search results to a grid as blue bubble rows, each showing the entry's name after
 * its special characters are decoded and its HTML is rendered. The list is stored as given, not
 * copied, so later changes to it show only after the grid is notified or rebound.
 */
package module.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

public class ResultAdapter extends BaseAdapter {

	private Context context;
	private List<ApiResponse> results;
	LayoutInflater inflater;

	public ResultAdapter(Context context, List<ApiResponse> results) {
		this.context = context;
		this.results = results;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id follows the slot, not the entry, when the list changes.
		return position;
	}

	static class ResultViewHolder {
		TextView nameView;
		TextView addView;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		View rowView = convertView;

		// A row is inflated only when the grid has no recycled view to reuse; the holder is stored
		// as the tag so later binds skip the view lookups.
		if (rowView == null) {

			int resourse = R.layout.item_bubble_blue;
			rowView = inflater.inflate(resourse, null);

			holder = new ResultViewHolder();
			holder.nameView = (TextView) rowView.findViewById(R.id.txt_name);
			holder.addView = (TextView) rowView.findViewById(R.id.txt_add);

			rowView.setTag(holder);
		} else {
			holder = (ResultViewHolder) rowView.getTag();
		}

		ApiResponse entry = results.get(position);

		// Only the name is set; the second text view keeps whatever the layout or a recycled row
		// already holds.
		holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.name)));

		return rowView;
	}

}
