/*
 * Binds a list of Category items to checkbox rows in an Android list view, caching each row's
 * views in a ViewHolder kept in the row's tag. Each row shows the item's code text and a checkbox
 * that mirrors its selected flag. A CategoryCheckListener per row writes user toggles back into
 * both the item and the checked array, so selected and checked stay in step.
 */
package module.category3;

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
	 private Context context;
	 List<Category> categories;
	boolean[] checked;
    public CategoryAdapter(Context context,
        List<Category> categories) {
        this.context = context;
        this.categories = categories;
        // The array is sized once from the list, so the list must not grow afterwards or
        // checked[position] goes out of range.
        this.checked = new boolean[categories.size()];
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

        ViewHolder holder = null;
 
        if (convertView == null) {
 
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_category_select, null);
 
            holder = new ViewHolder();
 
            holder.nameView = (TextView) convertView.findViewById(R.id.textView_listname);
            holder.nameView.setPadding(8,15,8,15);
 
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
 
        // The listener is attached before setChecked. On a recycled row, the programmatic change
        // then reaches this position's listener rather than the previous one, which would
        // overwrite another item's flag.
        holder.checkBox.setOnCheckedChangeListener(new CategoryCheckListener(this, position));
 
        Category c = categories.get(position);
 
        holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(c.code)));
        if(c.selected==0){
        	checked[position] =false;
            holder.checkBox.setChecked(false);
        }else{
        	checked[position] = true;
            holder.checkBox.setChecked(true);
        }
        
        return convertView;
    }

	static class ViewHolder {
		TextView nameView;
		CheckBox checkBox;
	}

}
