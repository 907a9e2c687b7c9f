/*
 * Backs the grid of selected profiles, with one extra trailing cell that holds a text input for
 * searching. Each bind attaches a fresh QueryWatcher to the input and a RemoveClickListener
 * holding the row's position. The watcher's delayed task reads this adapter's context, grids and
 * scroll view to start a search. The shared recent-profiles list is seeded from the items here and
 * rebuilt by the remove listener.
 */
package module.profile;

import android.content.Context;
import android.graphics.Typeface;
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

public class SelectedAdapter extends BaseAdapter {

	Context context;

	LayoutInflater inflater;
	ScrollView scrollView;

	List<ApiResponse> items;

	GridView resultGrid;

	GridView selectedGrid;

	public SelectedAdapter(Context context, List<ApiResponse> items,
			GridView resultGrid, GridView selectedGrid,
			ScrollView scrollView) {
		
		this.scrollView=scrollView;
		this.context = context;
		this.items = items;
		this.resultGrid = resultGrid;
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

	static class SelectedViewHolder {
		TextView nameView;
		TextView removeView;
		EditText editText;
		LinearLayout rowLayout;
		QueryWatcher queryWatcher;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SelectedViewHolder holder;
		View rowView = convertView;

		if (rowView == null) {

			int resourse = R.layout.item_bubble_green;

			rowView = inflater.inflate(resourse, null);

			holder = new SelectedViewHolder();
			holder.nameView = (TextView) rowView.findViewById(R.id.txt_name);
			holder.removeView = (TextView) rowView.findViewById(R.id.txt_remove);
			holder.editText = (EditText) rowView.findViewById(R.id.editText1);
			holder.editText.setSingleLine(true);
			// Passing null with ITALIC applies italic to the default typeface.
			holder.editText.setTypeface(null, Typeface.ITALIC);			
			holder.editText.requestFocus();
			holder.rowLayout = (LinearLayout) rowView.findViewById(R.id.ll_row);
			
			rowView.setTag(holder);
		} else {
			holder = (SelectedViewHolder) rowView.getTag();
		}

		// The input cell hides the name row and asks for focus again; entry cells hide the input,
		// since a recycled view may arrive showing either.
		if (position == items.size()) {
			holder.editText.setVisibility(View.VISIBLE);			
			holder.editText.requestFocus();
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
		holder.queryWatcher = new QueryWatcher(this, holder);
		holder.editText.addTextChangedListener(holder.queryWatcher);
		// The listener keeps this bind's position, which is the index it later removes.
		holder.removeView.setOnClickListener(new RemoveClickListener(this, position));

		return rowView;
	}

}
