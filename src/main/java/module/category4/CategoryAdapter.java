/*
 * Shows a list of Category objects in a list view, with one row per entry that displays only the
 * decoded name. getView reuses recycled rows through a ViewHolder stored as the row's tag, so the
 * view lookups run once for each inflated row. The list is kept by reference, so any code that
 * changes it must call notifyDataSetChanged afterwards.
 */
package module.category4;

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
    private List<Category> categories;
    LayoutInflater inflater;


    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, no layout parameters come from the list when the row is
            // inflated.
            convertView = inflater.inflate(R.layout.item_category_select, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.textView_listname);
            // setPadding takes raw pixels, so this spacing does not scale with screen density.
            holder.nameView.setPadding(8,15,8,15);
            holder.checkBox=(CheckBox) convertView.findViewById(R.id.checkBox1);
            // The row layout has a checkbox. Hiding it leaves only the name visible here.
            holder.checkBox.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that was built when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        Category entry = categories.get(position);
        // Entities are decoded first, and the decoded text is then rendered as HTML.
        holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.name)));
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        CheckBox checkBox;
    }

}
