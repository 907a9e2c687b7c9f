/*
 * Adapter that shows search results as bubble cells, one per TraitItem, with the name decoded and
 * rendered as HTML. Cells are recycled through a ViewHolder kept in each view's tag.
 */
package module.traits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;

public class TraitAdapter extends BaseAdapter {

    private Context context;
    private List<TraitItem> traits;
    LayoutInflater inflater;

    public TraitAdapter(Context context, List<TraitItem> traits) {
        super();
        this.context = context;
        this.traits = traits;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.traits.size();
    }

    @Override
    public Object getItem(int position) {
        return this.traits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new view is inflated and its subviews looked up once; a recycled view reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bubble_blue, null);

            holder = new ViewHolder();
            holder.nameView  = convertView.findViewById(R.id.txt_name);
            holder.addView  = convertView.findViewById(R.id.txt_add);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TraitItem trait = traits.get(position);
        // Each bind resets the name, since a recycled view may still show the previous item.
        holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(trait.name)));

        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        TextView addView;
    }
}
