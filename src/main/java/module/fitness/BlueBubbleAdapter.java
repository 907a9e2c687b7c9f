/*
 * Backs a grid with ApiResponse items and shows each item's name in a row inflated from
 * item_bubble_blue. Rows follow the view-holder pattern: a newly inflated row caches its TextViews
 * in a BlueBubbleHolder stored as the view tag, and a recycled row reads them back, so
 * findViewById runs once per inflated row. SearchTask uses it to show search results.
 */
package module.fitness;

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

public class BlueBubbleAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is stored by reference, so count and positions follow whatever the caller's list
	 * holds.
	 */
	private List<ApiResponse> items;
	LayoutInflater inflater;
	public BlueBubbleAdapter(final Context context, final List<ApiResponse> items)
	{
		this.context=context;
		this.items=items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BlueBubbleHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bubble_blue, null);
			holder = new BlueBubbleHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.txt_add);
			// The holder goes in the tag so the else branch can recover it when Android hands this
			// row back for reuse.
			convertView.setTag(holder);
		} else {
			holder = (BlueBubbleHolder) convertView.getTag();
		}

		ApiResponse response = items.get(position);
		// The raw name passes through decodeSpecialChars first and then fromHtmlSafe before it is
		// set as text.
		String value = LinkUtils.decodeSpecialChars(response.name);
		holder.nameView.setText(LinkUtils.fromHtmlSafe(value));

		return convertView;
	}
	
	 static class BlueBubbleHolder {
		TextView nameView;
		TextView addressView;
		
    }

}
