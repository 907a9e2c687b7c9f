/*
 * Shows the chosen items as removable bubbles from item_bubble_green, followed by one extra row
 * that holds a single-line search field. Each row's remove link gets a RemoveClickListener bound
 * to its position. The field gets a fresh SearchTextWatcher, whose SearchTimerTask runs a
 * SearchTask into bubbleGrid and scrolls scrollView to secondGrid's bottom. Those helper classes
 * read these package-visible fields and replace searchTask, the most recent search. The adapter
 * also mirrors the items into LinkUtils.recentProfiles.
 */
package module.fitness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

public class GreenBubbleAdapter extends BaseAdapter {
	/**
	 * SearchTimerTask replaces this on each search, cancelling the previous task first.
	 */
	SearchTask searchTask;
	Context context;
	List<ApiResponse> items;
	GridView bubbleGrid,secondGrid;
	LayoutInflater inflater;
	ScrollView scrollView ;
	public GreenBubbleAdapter(final Context context, final List<ApiResponse> items,GridView bubbleGrid,ScrollView scrollView, GridView secondGrid)
	{
		this.context=context;
		this.bubbleGrid=bubbleGrid;
		this.items=items;
		this.secondGrid=secondGrid;
		this.scrollView=scrollView;
		// recentProfiles gets a copy of the items, so later edits to items do not show there until
		// it is rebuilt, as RemoveClickListener does.
		LinkUtils.recentProfiles = new ArrayList<ApiResponse>(items);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// one extra row at the end holds the input field
	@Override
	public int getCount() {
		return items.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GreenBubbleHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bubble_green, null);
			holder = new GreenBubbleHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.removeView = (TextView) convertView.findViewById(R.id.txt_remove);
			holder.editText=(EditText) convertView.findViewById(R.id.editText1);		
			holder.editText.setSingleLine(true);
			
			// The keyboard's action key shows Done instead of inserting a newline, which matches
			// the single-line field.
			holder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);		
			holder.rowLayout=(LinearLayout)convertView.findViewById(R.id.ll_row);
			convertView.setTag(holder);
		} else {
			holder = (GreenBubbleHolder) convertView.getTag();
		}
		// Position items.size() is the extra input row, which shows only the field; every other
		// position shows a bubble and hides the field. Both branches set both visibilities because
		// a recycled row may come from the other kind.
		if(position==items.size())
		{
			holder.editText.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
		}
		else
		{
			ApiResponse response = items.get(position);
			String value = LinkUtils.decodeSpecialChars(response.name);
			holder.nameView.setText(LinkUtils.fromHtmlSafe(value));
			holder.editText.setVisibility(View.GONE);
			holder.rowLayout.setVisibility(View.VISIBLE);
		}
		
		
		// A new listener is made on every bind so it carries this position, not the one the
		// recycled row was bound to before.
		holder.removeView.setOnClickListener(new RemoveClickListener(this, position));	
		
		// The old watcher is detached first; otherwise a recycled field would collect watchers,
		// and one edit would schedule several searches.
		if (holder.searchWatcher != null) {
			holder.editText.removeTextChangedListener(holder.searchWatcher);
		}
		holder.searchWatcher = new SearchTextWatcher(this, holder);
		holder.editText.addTextChangedListener(holder.searchWatcher);
		
		

		return convertView;
	}

	
	static class GreenBubbleHolder {
		TextView nameView;
		TextView removeView;
		EditText editText;
		LinearLayout rowLayout;
		/**
		 * Kept so the next bind of this row can detach it.
		 */
		SearchTextWatcher searchWatcher;
    }

}
