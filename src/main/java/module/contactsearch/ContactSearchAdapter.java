/*
 * Feeds an AutoCompleteTextView dropdown of contact search results from three lists read at the
 * same position: labels, ids and types. Each row shows its label HTML-decoded and gets a
 * SelectClickListener for that position. That listener reads this adapter's lists and input field
 * directly, so ids and types need at least as many entries as the labels. Rendering any row clears
 * the shared LinkUtils.searchInProgress flag.
 */
package module.contactsearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;

public class ContactSearchAdapter extends ArrayAdapter
{

	List<String>	items;
	List<String>	ids;
	Context			context;
	AutoCompleteTextView input;
	Activity activity;
	List<String> types;

	public ContactSearchAdapter(Context context, int textViewResourceId,
		List<String> list, AutoCompleteTextView input, List<String> ids, List<String> types)
	{
		super(context, textViewResourceId, list);

		this.context = context;
		this.items = list;
		this.ids = ids;
		// The cast throws ClassCastException unless the context is an Activity.
		activity = (Activity) context;
		this.input = input;
		this.types = types;

	}

	public String getLabel(int position)
	{
		return items.get(position);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return getLabel(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	// Labels are not looked up; every label maps to the first position.
	public int getPosition(String item)
	{
		int position = 0;
		return position;
	}

	@Override
	public int getPosition(Object item)
	{
		return getPosition((String) item);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.contact_item_search, parent, false);
			holder.label = (TextView) convertView.findViewById(R.id.textView1search);

			// The holder is stored under a keyed tag so that the plain tag set below can carry the
			// row position without replacing it.
			convertView.setTag(R.layout.contact_item, holder);

		}
		else
		{
			holder = (ViewHolder) convertView.getTag(R.layout.contact_item);
		}
		convertView.setTag(position);

		holder.label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(items.get(position))));
		// A new listener is attached on each bind because a recycled view may now show a different
		// position.
		convertView.setOnClickListener(new SelectClickListener(this, position));

		LinkUtils.searchInProgress	= false;

		return convertView;
	}


	class ViewHolder
	{
		TextView	label;
	}

}
