/*
 * Supplies list rows for a shared list of Category objects. Each row shows the decoded category
 * name and a checkbox that mirrors the selected flag. A CategoryCheckListener writes checkbox
 * changes back into that same list, so the caller can read the selections from the list it passed
 * in.
 */
package module.category5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;

public class CategoryAdapter extends BaseAdapter {

    List<Category> categories;
	private Context context;

	public CategoryAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is never reused, so each row gets
        // its own listener bound to its position.
        View view = inflater.inflate(R.layout.item_category_select, parent, false);
 
        TextView subject = (TextView) view.findViewById(R.id.textView_listname);
        CheckBox subhead=(CheckBox)view.findViewById(R.id.checkBox1);
        
        Category category = categories.get(position);
        subject.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(category.categoryName)));
         
	    // Any nonzero selected value shows as checked.
	    if(category.selected==0){subhead.setChecked(false);}
		else{subhead.setChecked(true);}
	   
	   
        // The checked state is set before the listener is attached, so restoring it does not write
        // back into the model.
        subhead.setOnCheckedChangeListener(new CategoryCheckListener(this,position));
         
        return view;
	}

}
