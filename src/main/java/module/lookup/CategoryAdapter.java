/*
 * Backs a list view with entries from the given list, which it holds by reference. Entries added
 * to that list show after notifyDataSetChanged, as CountryLoadTask does when given this adapter's
 * list as its target. Rows are recycled through a ViewHolder kept in the view's tag, and each
 * label is HTML-decoded before display.
 */
package module.lookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

/**
 * Lists ApiResponse names, one label per row. The checkbox in the shared row layout is hidden.
 */
public class CategoryAdapter extends BaseAdapter
{

	private Context						context;
	private List<ApiResponse> categories;

	LayoutInflater inflater;


	public CategoryAdapter(Context context, List<ApiResponse> categories)
	{
		this.context = context;
		this.categories = categories;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public int getCount()
	{
		return categories.size();
	}


	@Override
	public Object getItem(int position)
	{
		return categories.get(position);
	}


	@Override
	public long getItemId(int position)
	{
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;

		if (convertView == null)
		{
			// The padding and hidden checkbox are set once here and carry over when the row is
			// recycled.
			convertView = inflater.inflate(R.layout.item_category_select, null);
			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.textView_listname);
			holder.label.setPadding(8, 15, 8, 15);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			holder.checkBox.setVisibility(View.GONE);

			convertView.setTag(holder);

		}
		else
		{
			// A recycled row already has its padding and hidden checkbox, so only the holder is
			// fetched.
			holder = (ViewHolder) convertView.getTag();
		}

		ApiResponse current = categories.get(position);

		holder.label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(current.name)));


		return convertView;
	}

	static class ViewHolder
	{
		TextView label;
		CheckBox checkBox;
	}

}
