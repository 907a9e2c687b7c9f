/*
 * Backs a list of categories with one checkbox row each. Each row shows the decoded category name
 * and reflects the item's checked flag. Each row gets a fresh CategoryCheckListener, which updates
 * the shared list of selected names.
 */
package module.category2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.R;

import module.common.config.LinkUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectAdapter extends BaseAdapter {
	List<Category> categories;
	Context context;
	/**
	 * Names of checked categories. It starts empty and is filled and emptied only by
	 * CategoryCheckListener.
	 */
	ArrayList<String> selectedIds;
	
	public CategorySelectAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
		this.selectedIds = new ArrayList<String>();
	}
	
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int arg0) {
		return categories.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int index, View arg1, ViewGroup arg2) {
		View view;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and the recycled view in arg1 is not reused.
		view = inflater.inflate(R.layout.item_category_select, arg2, false);
		TextView txtview = (TextView)view.findViewById(R.id.textView_listname);
		 
		final CheckBox checkbox = (CheckBox)view.findViewById(R.id.checkBox1);
		final Category category = categories.get(index);
		txtview.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(category.name)));
		
		// The state is restored before the listener is attached, so setting it here does not add
		// the name to selectedIds a second time.
		if(category.checked==0)
		checkbox.setChecked(false);
		else
		checkbox.setChecked(true);
		 // The listener gets this adapter and the index so that it can update
		 // categories.get(index).checked and selectedIds.
		 checkbox.setOnCheckedChangeListener(new CategoryCheckListener(this, index, category, checkbox));
		return view;
	}
}
