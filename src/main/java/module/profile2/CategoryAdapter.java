/*
 * Shows a list of plain strings as text-only rows. Each string is run through
 * LinkUtils.decodeSpecialChars and then LinkUtils.fromHtmlSafe before it becomes the row's title,
 * and the checkbox in the row layout is hidden.
 */
package module.profile2;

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

    private List<String> items;
    private Context context;

    public CategoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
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
        // Ids are list positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so no view state
        // carries over from one row to another.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.item_category_select, parent, false);

        CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.checkBox1);

        checkBox.setVisibility(View.GONE);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.textView_listname);

        // Decoding runs before HTML parsing, so the HTML step sees the already decoded text.
        txtTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(items.get(position))));

        return rowView;
    }
}
