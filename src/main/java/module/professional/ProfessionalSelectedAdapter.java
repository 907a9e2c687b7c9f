/*
 * Backs the grid of selected entries, with one extra trailing cell that holds a text input for
 * searching. Each bind attaches a fresh ProfessionalQueryWatcher to the input and a remove
 * listener holding the row's position. The watcher's timer task reads this adapter's context,
 * grids and scroll view, cancels the task kept in searchTask and stores the new one there. The
 * shared recent-profiles list is seeded from the items here and rebuilt by the remove listener.
 */
package module.professional;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.ArrayList;
import java.util.List;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

public class ProfessionalSelectedAdapter extends BaseAdapter {

	Context context;

	LayoutInflater inflater;
	ScrollView scrollView;

	List<ApiResponse> items;

	GridView resultGrid;

	GridView selectedGrid;
	/**
	 * Latest search started by a query watcher's timer task; the next timer task cancels it before
	 * starting another.
	 */
	ProfessionalSearchTask searchTask;

	public ProfessionalSelectedAdapter(Context context,
			List<ApiResponse> items, GridView resultGrid, ScrollView scrollView,
			GridView selectedGrid) {
		this.context = context;
		this.items = items;
		this.resultGrid = resultGrid;
		 this.scrollView=scrollView;
		this.selectedGrid = selectedGrid;
		// The shared recent-profiles list starts as a copy of the given items, not the same list.
		LinkUtils.recentProfiles = new ArrayList<ApiResponse>(items);

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// One extra cell for the text input after the last entry: with 2 items the count is 3, and
		// position 2 is the input.
		return items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below items.size() have an item; the input position has none.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ProfessionalSelectedViewHolder {
		TextView nameView;
		TextView removeView;
		EditText editText;
		LinearLayout rowLayout;
		ProfessionalQueryWatcher queryWatcher;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProfessionalSelectedViewHolder holder;
		View rowView = convertView;

		if (rowView == null) {

			int resourse = R.layout.item_bubble_green;

			rowView = inflater.inflate(resourse, null);

			holder = new ProfessionalSelectedViewHolder();
			holder.nameView = (TextView) rowView.findViewById(R.id.txt_name);
			holder.removeView = (TextView) rowView
					.findViewById(R.id.txt_remove);

			holder.editText = (EditText) rowView.findViewById(R.id.editText1);
			holder.editText.setSingleLine(true);
			holder.rowLayout = (LinearLayout) rowView.findViewById(R.id.ll_row);
			rowView.setTag(holder);
		} else {
			holder = (ProfessionalSelectedViewHolder) rowView.getTag();
		}
		Log.e("List size from professional is : ",
				String.valueOf(items.size()));
		// The input cell hides the name row and entry cells hide the input, since a recycled view
		// may arrive showing either.
		if (position == items.size()) {
			holder.editText.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
		} else {
			ApiResponse entry = items.get(position);
			holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.name)));
			holder.editText.setVisibility(View.GONE);
			holder.rowLayout.setVisibility(View.VISIBLE);
		}

		
		// The old watcher is removed first because views are recycled; without this, one edit
		// would fire every watcher added by earlier binds.
		if (holder.queryWatcher != null) {
			holder.editText.removeTextChangedListener(holder.queryWatcher);
		}
		holder.queryWatcher = new ProfessionalQueryWatcher(this, holder);
		holder.editText.addTextChangedListener(holder.queryWatcher);
		// The listener keeps this bind's position, which is the index it later removes.
		holder.removeView
				.setOnClickListener(new ProfessionalRemoveListener(this, position));

		return rowView;
	}

}
