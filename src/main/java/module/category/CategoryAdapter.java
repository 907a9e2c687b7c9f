/*
 * Shows a list of SchoolItem entries by name only, with the row checkbox hidden. The constructor
 * keeps the caller's list and gets the inflater once. getView reuses recycled rows through a
 * holder stored as the row's tag. Because the list is the caller's own object, entries the caller
 * adds show up once the adapter is notified.
 */
package module.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.R;
import module.common.config.LinkUtils;

import java.util.List;

public class CategoryAdapter extends BaseAdapter  {

	/**
	 * This is the same list object the constructor was given, so LoadCategoriesTask can append to
	 * it and then call notifyDataSetChanged.
	 */
	private List<SchoolItem> items;

	LayoutInflater inflater;

	private Context context;

	public CategoryAdapter(Context context, List<SchoolItem> items)  {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int id) {
		return this.items.get(id);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		
		if (convertView == null) {
			// The padding and the hidden checkbox are set only here, when a row is first inflated.
			// Recycled rows keep both settings through the holder.
			convertView = inflater.inflate(R.layout.item_category_select, null);
			holder = new CategoryViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.textView_listname);
			holder.name.setPadding(8, 15, 8, 15);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			holder.checkBox.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			// A recycled row already has its padding and hidden checkbox, so only the name text
			// needs setting below.
			holder = (CategoryViewHolder) convertView.getTag();
		}

		SchoolItem item = items.get(position);
		
		holder.name.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
		
		
		return convertView;

	}

	static class CategoryViewHolder {
		CheckBox checkBox;
		TextView name;
	}

}
